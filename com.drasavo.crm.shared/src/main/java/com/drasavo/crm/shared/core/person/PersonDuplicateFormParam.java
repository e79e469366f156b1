/*
 * Serializable holder of person-related values: first and last name, street, zip and city, company
 * key and name, country as ISO text and as a Uid, an optional form data object and an array of
 * person keys. Each field is a plain reference with a getter and a setter. Nothing is validated or
 * defaulted, so a getter returns null until its setter has been called.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.io.Serializable;

public class PersonDuplicateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_city;

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
  }

  /**
   * The company key and the company name are stored separately, and setting one does not change
   * the other.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private String m_companyName;

  public String getCompanyName() {
    return m_companyName;
  }

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  /**
   * The country is held twice, as ISO text here and as a Uid below. The two are set independently,
   * and nothing here keeps them in line.
   */
  private String m_countryIso;

  public String getCountryIso() {
    return m_countryIso;
  }

  public void setCountryIso(String countryIso) {
    m_countryIso = countryIso;
  }

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  /**
   * Typed as AbstractFormData, so any form data subclass can be stored; a caller must cast it to
   * reach its specific fields.
   */
  private AbstractFormData m_personFormData;

  public AbstractFormData getPersonFormData() {
    return m_personFormData;
  }

  public void setPersonFormData(AbstractFormData personFormData) {
    m_personFormData = personFormData;
  }

  /**
   * The array is stored and returned by reference, not copied. Changes a caller makes to it after
   * setPersonKeys are therefore visible through getPersonKeys.
   */
  private PersonKey[] m_personKeys;

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  public void setPersonKeys(PersonKey[] personKeys) {
    m_personKeys = personKeys;
  }

  private String m_street;

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  private String m_zip;

  public String getZip() {
    return m_zip;
  }

  public void setZip(String zip) {
    m_zip = zip;
  }
}
