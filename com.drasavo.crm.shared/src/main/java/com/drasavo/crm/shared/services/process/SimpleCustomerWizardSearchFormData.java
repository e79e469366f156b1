/*
 * Holds the criteria of a customer search wizard as seventeen typed value fields. Each is a nested
 * class with a getter that returns the instance AbstractFormData holds, through getFieldByClass.
 * Person and company numbers are Long, the HR entry or birth date is a Date and the phonetic name
 * switch is a Boolean. All remaining criteria, from card and account numbers to IBANNumber and
 * HiddenCompanyRoles, are Strings. No checks or defaults live here, so whoever fills or reads the
 * form decides which criteria count.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * Adding a criterion takes a nested class extending AbstractValueFieldData and, for access by
 * name, a getter that calls getFieldByClass with that class.
 */
public class SimpleCustomerWizardSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SimpleCustomerWizardSearchFormData() {
  }

  public PersonNr getPersonNr() {
    return getFieldByClass(PersonNr.class);
  }

  public CompanyNr getCompanyNr() {
    return getFieldByClass(CompanyNr.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public HrEntryOrBirthDate getHrEntryOrBirthDate() {
    return getFieldByClass(HrEntryOrBirthDate.class);
  }

  public PhoneticLastAndFirstNameSearch getPhoneticLastAndFirstNameSearch() {
    return getFieldByClass(PhoneticLastAndFirstNameSearch.class);
  }

  public PhoneNumber getPhoneNumber() {
    return getFieldByClass(PhoneNumber.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public ZIPCode getZIPCode() {
    return getFieldByClass(ZIPCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
  }

  public BancAccountNumber getBancAccountNumber() {
    return getFieldByClass(BancAccountNumber.class);
  }

  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public HiddenCompanyRoles getHiddenCompanyRoles() {
    return getFieldByClass(HiddenCompanyRoles.class);
  }

  /**
   * Person and company numbers are Long values, so a number entered as text has to be parsed
   * before it is stored here. Being boxed, the value can also be null.
   */
  public class PersonNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public PersonNr() {
    }
  }

  public class CompanyNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public CompanyNr() {
    }
  }

  /**
   * Card and account numbers are kept as Strings rather than numbers, so leading zeros and
   * separators survive unchanged.
   */
  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CardNumber() {
    }
  }

  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AccountNumber() {
    }
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Name() {
    }
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FirstName() {
    }
  }

  /**
   * One Date field serves for both an HR entry date and a birth date, and its type alone does not
   * show which one a given value means.
   */
  public class HrEntryOrBirthDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public HrEntryOrBirthDate() {
    }
  }

  /**
   * A Boolean value may be null as well as true or false, so check it before unboxing.
   */
  public class PhoneticLastAndFirstNameSearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PhoneticLastAndFirstNameSearch() {
    }
  }

  public class PhoneNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PhoneNumber() {
    }
  }

  /**
   * These are distinct from the like-named classes in SimpleCompanyWizardSearchFormData, so
   * qualify them by their enclosing class when both forms are in scope.
   */
  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Street() {
    }
  }

  public class ZIPCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ZIPCode() {
    }
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public City() {
    }
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ADVCustomerNumber() {
    }
  }

  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Client() {
    }
  }

  /**
   * BancAccountNumber and IBANNumber are separate String fields alongside AccountNumber, and
   * nothing here keeps the three consistent with one another.
   */
  public class BancAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BancAccountNumber() {
    }
  }

  public class IBANNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public IBANNumber() {
    }
  }

  public class HiddenCompanyRoles extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public HiddenCompanyRoles() {
    }
  }

}
