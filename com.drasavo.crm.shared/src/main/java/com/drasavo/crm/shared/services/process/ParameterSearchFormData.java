/*
 * Holds the single search criterion of a parameter search, a String kept in the nested Parameter
 * holder and returned by getParameter through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ParameterSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public Parameter getParameter() {
    return getFieldByClass(Parameter.class);
  }

  public class Parameter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

}
