package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessRoleCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }
  private Uid m_childUid;

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public static class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public static class Unique extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Unique getUnique() {
    return getFieldByClass(Unique.class);
  }

  public static class ApplicableForPermission extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ApplicableForPermission getApplicableForPermission() {
    return getFieldByClass(ApplicableForPermission.class);
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }
}
