/*
 * Holds the criteria of a business product search as nineteen value fields with no other state,
 * each returned by its getter through getFieldByClass. Eleven criteria are Strings, Status, Typ
 * and CompanyRole hold Longs, the two phonetic options are Booleans and three criteria are Dates.
 * The class only carries these values; nothing here checks, combines or orders them.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class BusinessProductsSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  /**
   * Account and card numbers are Strings here, while the booking adjustment beans keep them as
   * Long, so a caller moving a value between them must convert it.
   */
  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }
  
  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }
  
  public Bezeichnung getBezeichnung() {
    return getFieldByClass(Bezeichnung.class);
  }
  
  public Client getClient() {
    return getFieldByClass(Client.class);
  }
  
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
  
  /**
   * The two status-change dates are independent fields; no code here requires From to come before
   * To, and either may be left unset.
   */
  public LastStatusChangeFrom getLastStatusChangeFrom() {
    return getFieldByClass(LastStatusChangeFrom.class);
  }
  
  public LastStatusChangeTo getLastStatusChangeTo() {
    return getFieldByClass(LastStatusChangeTo.class);
  }
  
  /**
   * The phonetic flags are boxed Booleans, so a flag holding no value reads as null rather than
   * false; testing it with if (getValue()) would then throw NullPointerException on unboxing.
   */
  public PhoneticLastAndFirstNameSearch getPhoneticLastAndFirstNameSearch() {
    return getFieldByClass(PhoneticLastAndFirstNameSearch.class);
  }
  
  public SurName getSurName() {
    return getFieldByClass(SurName.class);
  }
  
  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }
  
  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }
  
  public City getCity() {
    return getFieldByClass(City.class);
  }
  
  public Typ getTyp() {
    return getFieldByClass(Typ.class);
  }
  
  public PhoneticCompanySearch getPhoneticCompanySearch() {
    return getFieldByClass(PhoneticCompanySearch.class);
  }
  
  public Name getName() {
    return getFieldByClass(Name.class);
  }
  
  public ShortName getShortName() {
    return getFieldByClass(ShortName.class);
  }
  
  public Street getStreet() {
    return getFieldByClass(Street.class);
  }
  
  public CompanyCity getCompanyCity() {
    return getFieldByClass(CompanyCity.class);
  }
  
  public CompanyRole getCompanyRole() {
    return getFieldByClass(CompanyRole.class);
  }
  
  /**
   * Each inner class only fixes the value type of its field; the form data holds one instance of
   * each, which getFieldByClass returns.
   */
  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Bezeichnung extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class LastStatusChangeFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
  
  public class LastStatusChangeTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
  
  public class PhoneticLastAndFirstNameSearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  
  public class SurName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
  
  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Typ extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class PhoneticCompanySearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Name, ShortName, Street and CompanyCity are plain Strings with no length or format rule in
   * this class.
   */
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class ShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class CompanyCity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class CompanyRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
}
