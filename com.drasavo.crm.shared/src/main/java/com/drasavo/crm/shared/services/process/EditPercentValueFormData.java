/*
 * Carries a single Double named Frequency as Scout form data; getFrequency returns the field
 * object, whose value is null until set, and callers read or write the number through it.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EditPercentValueFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public EditPercentValueFormData() {
    super();
  }

  public Frequency getFrequency() {
    return getFieldByClass(Frequency.class);
  }

  public class Frequency extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
}
