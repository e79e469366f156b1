package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Dependent code form data.
 */
public class DependentCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Class<? extends ICodeType<?>> m_codeTypeClass;
  private Uid m_childUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class DependingOn extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
