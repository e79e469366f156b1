/*
 * Holds the values of the code search form: a text name filter, a state box value and a calculated
 * value property. Each getter fetches its instance by class from the form data base class, so
 * callers get the instance the framework holds rather than a field of this class.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Code search form data.
 */
public class CodeSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public StateBox getStateBox() {
    return getFieldByClass(StateBox.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed as Object, so callers must cast the state value themselves.
   */
  public class StateBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public CalcValueProperty getCalcValueProperty() {
    return getPropertyByClass(CalcValueProperty.class);
  }

  /**
   * the calculated value the codes are filtered on, null for no filter
   */
  public static class CalcValueProperty extends AbstractPropertyData<Double> {
    private static final long serialVersionUID = 1L;
  }
}
