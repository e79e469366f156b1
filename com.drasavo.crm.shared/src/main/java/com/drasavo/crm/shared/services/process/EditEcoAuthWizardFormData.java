/*
 * Holds seven value fields of a wizard form as Scout form data, each obtained by a getter that
 * asks the base class for the instance of its inner class. All values are Strings except
 * Birthdate, which is a Date, so nationality, address, city and country travel as text rather than
 * as numeric codes.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EditEcoAuthWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public EditEcoAuthWizardFormData() {
    super();
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Nationality is a String here, whereas the customer base wizard data stores nationality as a
   * Long, so values cannot move between the two without conversion.
   */
  public class Nationality extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Address extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Country extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
