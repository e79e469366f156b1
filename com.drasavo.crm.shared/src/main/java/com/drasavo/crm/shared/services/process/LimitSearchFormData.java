/*
 * Search-form data with two criteria, a Boolean history flag and a String limit type, each fetched
 * by its nested class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class LimitSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public History getHistory() {
    return (History) getFieldByClass(History.class);
  }

  public LimitTyp getLimitTyp() {
    return (LimitTyp) getFieldByClass(LimitTyp.class);
  }

  /**
   * Boolean holder, so an untouched flag is null rather than false, and readers have to handle
   * null.
   */
  public class History extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class LimitTyp extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
