/*
 * Empty Scout form field data base with no fields, values or properties of its own.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public class AbstractGroupBoxData extends AbstractFormFieldData {

  private static final long serialVersionUID = 1L;

  public AbstractGroupBoxData() {
    super();
  }

}
