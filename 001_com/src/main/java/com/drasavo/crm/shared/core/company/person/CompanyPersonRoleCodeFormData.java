package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyPersonRoleCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public class DependingOn extends AbstractValueFieldData<Object[]> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public UseInDisplayName getUseInDisplayName() {
    return getFieldByClass(UseInDisplayName.class);
  }

  public class UseInDisplayName extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  private Uid m_childUid;

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }
}
