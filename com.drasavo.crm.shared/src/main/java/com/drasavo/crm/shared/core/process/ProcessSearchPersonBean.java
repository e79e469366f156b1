/*
 * Serializable bean for a person search within a process. It holds the criteria (person key,
 * names, company, address, country, contact data, salutation, language, case number and case key)
 * and also the matching result rows as a list of PersonResultTableRowData. The row class is named
 * separately from the rows, so rows can be built by their property names from the search columns,
 * and the base row class is the default.
 */
package com.drasavo.crm.shared.core.process;

import java.util.List;
import java.io.Serializable;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessSearchPersonBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }

  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }

  private String m_companyName;

  public String getCompanyName() {
    return m_companyName;
  }

  private String m_street;

  public String getStreet() {
    return m_street;
  }

  private String m_zipCode;

  public String getZipCode() {
    return m_zipCode;
  }

  private String m_city;

  public String getCity() {
    return m_city;
  }

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  private String m_phone;

  public String getPhone() {
    return m_phone;
  }

  private String m_email;

  public String getEmail() {
    return m_email;
  }

  private Uid m_salutationUid;

  public Uid getSalutationUid() {
    return m_salutationUid;
  }

  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  /**
   * The case number is the only criterion with a setter here; its value is stored as given, so an
   * empty string and null stay distinct.
   */
  private String m_caseNo;

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  /**
   * Bounded by PersonResultTableRowData, so a subclass with more properties can be named. It
   * starts as the base class and no method in this class changes it, so getResultTableRowDataClass
   * returns the base class unless a subclass overrides the getter.
   */
  private Class<? extends PersonResultTableRowData> m_resultTableRowDataClass = PersonResultTableRowData.class;
  /**
   * Null until setPersonResultRows is called; the setter keeps the caller's list reference, so
   * later changes to that list show through getPersonResultRows.
   */
  private List<PersonResultTableRowData> m_personResultRows;

  /**
   * @return the class of the result rows (filled by their property names from the search columns)
   */
  public Class<? extends PersonResultTableRowData> getResultTableRowDataClass() {
    return m_resultTableRowDataClass;
  }

  public List<PersonResultTableRowData> getPersonResultRows() {
    return m_personResultRows;
  }

  public void setPersonResultRows(List<PersonResultTableRowData> personResultRows) {
    m_personResultRows = personResultRows;
  }

  /**
   * One person found.
   */
  public static class PersonResultTableRowData implements Serializable {
    /**
     * The row's property names differ from the criteria in places: company instead of companyName
     * and country instead of countryUid, and fax exists only on the row. Code that fills rows by
     * property name must use the row's names.
     */
    private static final long serialVersionUID = 1L;
    private PersonKey m_personKey;
    private String m_lastName;
    private String m_firstName;
    private String m_company;
    private String m_street;
    private String m_zipCode;
    private String m_city;
    /**
     * Holds the country as a Uid; nothing in the row turns it into a display text.
     */
    private Uid m_country;
    private String m_phone;
    private String m_email;
    private String m_fax;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }

    public String getStreet() {
      return m_street;
    }

    public void setStreet(String street) {
      m_street = street;
    }

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }

    public String getFax() {
      return m_fax;
    }

    public void setFax(String fax) {
      m_fax = fax;
    }
  }
}
