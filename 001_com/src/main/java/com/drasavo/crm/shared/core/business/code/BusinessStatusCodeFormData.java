package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessStatusCodeFormData extends AbstractFormData {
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

  public static class DependingOn extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }
}
