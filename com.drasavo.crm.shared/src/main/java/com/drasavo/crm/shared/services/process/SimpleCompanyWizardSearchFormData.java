/*
 * Carries the criteria of a company search wizard: company name, street, zip code and city as
 * String fields, plus a Boolean switch for phonetic matching. Each getter returns the nested field
 * object that AbstractFormData holds, via getFieldByClass, and the class has no logic of its own.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SimpleCompanyWizardSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SimpleCompanyWizardSearchFormData() {
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public PhoneticCompanySearch getPhoneticCompanySearch() {
    return getFieldByClass(PhoneticCompanySearch.class);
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

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CompanyName() {
    }
  }

  /**
   * A Boolean value can be null as well as true or false, so callers must test it before unboxing.
   */
  public class PhoneticCompanySearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PhoneticCompanySearch() {
    }
  }

  /**
   * Street, ZIPCode and City share simple names with nested classes in
   * SimpleCustomerWizardSearchFormData but are separate types. Lookups by class therefore never
   * mix the two forms.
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

}
