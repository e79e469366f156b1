package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Merge code form data.
 */
public class MergeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private IAttributeCodeType m_codeType;

  public IAttributeCodeType getCodeType() {
    return m_codeType;
  }

  public void setCodeType(IAttributeCodeType codeType) {
    m_codeType = codeType;
  }

  public OldCode getOldCode() {
    return getFieldByClass(OldCode.class);
  }

  public NewCode getNewCode() {
    return getFieldByClass(NewCode.class);
  }

  public class OldCode extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class NewCode extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
