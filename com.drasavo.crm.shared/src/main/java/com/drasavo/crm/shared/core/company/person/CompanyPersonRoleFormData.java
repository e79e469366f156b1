/*
 * Form data for the roles a person holds at a company: the company, the person and the list of
 * role uids. Each field is reached by its class through getFieldByClass. A count of the person's
 * addresses for that company travels alongside as a plain int outside the field set.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyPersonRoleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public RoleList getRoleList() {
    return getFieldByClass(RoleList.class);
  }

  /**
   * Holds an array, so one form can assign several roles to the same company-person pair.
   */
  public class RoleList extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Defaults to 0 until set.
   */
  private int m_personAddressesForCompanyCount;

  public int getPersonAddressesForCompanyCount() {
    return m_personAddressesForCompanyCount;
  }

  public void setPersonAddressesForCompanyCount(int personAddressesForCompanyCount) {
    m_personAddressesForCompanyCount = personAddressesForCompanyCount;
  }
}
