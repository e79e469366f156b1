/*
 * Form data with no fields or properties beyond those AbstractFormData provides.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AddCardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  public AddCardFormData(){
    super();
  }
  
}
