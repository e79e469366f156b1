/*
 * Form data with a single String field value, StringCode, read and written on the object that
 * getFieldByClass returns for it.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class InputBoxFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public InputBoxFormData() {
  }

  public StringCode getStringCode() {
    return getFieldByClass(StringCode.class);
  }

  public class StringCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
