/*
 * Scout form data with two String-valued field-data classes, each returned by getFieldByClass from
 * the instance the Scout base class holds for that inner class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseCompanyWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ChooseCompanyWizardFormData() {
  }

  public ContactBank getContactBank() {
    return getFieldByClass(ContactBank.class);
  }

  public PhonenumberContact getPhonenumberContact() {
    return getFieldByClass(PhonenumberContact.class);
  }

  /**
   * A non-static inner class, so each instance belongs to an enclosing form data object.
   */
  public class ContactBank extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PhonenumberContact extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
