/*
 * Form data for one import filter. A GlobalImportFilterKey is kept as a plain property beside two
 * value fields, a Uid type and a string name, which are reached through getFieldByClass.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportFilterFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This key is a plain field rather than form field data, so it travels with the form data but is
   * not looked up by class.
   */
  private GlobalImportFilterKey m_filterKey;

  public GlobalImportFilterKey getFilterKey() {
    return m_filterKey;
  }

  public void setFilterKey(GlobalImportFilterKey filterKey) {
    m_filterKey = filterKey;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
