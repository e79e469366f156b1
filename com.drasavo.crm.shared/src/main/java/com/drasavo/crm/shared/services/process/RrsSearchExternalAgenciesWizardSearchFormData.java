/*
 * Carries person and address search criteria as seven independent value holders: five free-text
 * String fields, Birthdate as a Date and Country as a Long. Each getter asks the AbstractFormData
 * base for the nested field instance of that class. The same object therefore comes back on every
 * call, and callers read or write its value on that object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RrsSearchExternalAgenciesWizardSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Country holds a Long rather than text, unlike the String address fields above, so callers pass
   * a numeric key here.
   */
  public class Country extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
