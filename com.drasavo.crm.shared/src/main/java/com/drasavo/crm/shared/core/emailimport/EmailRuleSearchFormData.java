/*
 * Search form data for email rules with a name text, a multi-value field of operation Uids and a
 * Boolean state field.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailRuleSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Operation getOperation() {
    return getFieldByClass(Operation.class);
  }

  public static class Operation extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public StateBox getStateBox() {
    return getFieldByClass(StateBox.class);
  }

  /**
   * Despite the name, this is a single Boolean value field, so null, true and false are three
   * distinct values.
   */
  public static class StateBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
