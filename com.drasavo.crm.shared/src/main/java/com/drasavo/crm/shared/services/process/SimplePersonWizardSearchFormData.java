/*
 * Carries the criteria of a person search between a form and the code that runs the search: names,
 * a phonetic flag, a birth date and address parts. Each getter returns the field data object of
 * its class via getFieldByClass, so callers read or set a criterion through that object's getValue
 * and setValue.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SimplePersonWizardSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public PhoneticLastAndFirstNameSearch getPhoneticLastAndFirstNameSearch() {
    return getFieldByClass(PhoneticLastAndFirstNameSearch.class);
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

  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Boolean value, so besides true and false it holds null until a caller sets it.
   */
  public class PhoneticLastAndFirstNameSearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * java.util.Date carries a time part as well as the day.
   */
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
}
