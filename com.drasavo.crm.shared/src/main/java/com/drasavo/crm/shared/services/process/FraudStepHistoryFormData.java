/*
 * Serializable Scout form data with one String field, Notes; getNotes() returns the field data
 * object, so the text itself is read and written through its value.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class FraudStepHistoryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public FraudStepHistoryFormData() {
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * The value stays null until someone sets it; nothing here limits its length or content.
   */
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Notes() {
    }
  }
}
