/*
 * Holds the data of a form that merges two codes. The code type is a plain property that is set
 * and read directly. The old and new code uids are form fields, which the getters look up by their
 * class through getFieldByClass. Both fields carry a single Uid value.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Merge code form data.
 */
public class MergeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain property, not a form field, so getFieldByClass never returns it.
   */
  private ICoreCodeTypeWithConfiguration<?> m_codeType;

  public ICoreCodeTypeWithConfiguration<?> getCodeType() {
    return m_codeType;
  }

  public void setCodeType(ICoreCodeTypeWithConfiguration<?> codeType) {
    m_codeType = codeType;
  }

  public OldCode getOldCode() {
    return getFieldByClass(OldCode.class);
  }

  public NewCode getNewCode() {
    return getFieldByClass(NewCode.class);
  }

  public class OldCode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class NewCode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
