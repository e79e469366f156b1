/*
 * A serializable parameter bean handed to the company duplicate form. It carries the values of a
 * company to compare against (name, short name, street, city, country, e-mail, phone), together
 * with a set of company keys and a single key to leave out. Every field is an object reference
 * that stays null until set, and the array setter keeps the given array without copying.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CompanyDuplicateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  /**
   * Takes several keys at once, while m_ignoredCompanyKey holds only one.
   */
  private CompanyKey[] m_companyKeys;

  public CompanyKey[] getCompanyKeys() {
    return m_companyKeys;
  }

  public void setCompanyKeys(CompanyKey[] companyKeys) {
    m_companyKeys = companyKeys;
  }

  /**
   * The country can arrive in two forms, as ISO text here and as a code Uid below; each is set on
   * its own and nothing in this bean keeps them consistent.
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

  private String m_email;

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  private CompanyKey m_ignoredCompanyKey;

  public CompanyKey getIgnoredCompanyKey() {
    return m_ignoredCompanyKey;
  }

  public void setIgnoredCompanyKey(CompanyKey ignoredCompanyKey) {
    m_ignoredCompanyKey = ignoredCompanyKey;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  private String m_phone;

  public String getPhone() {
    return m_phone;
  }

  public void setPhone(String phone) {
    m_phone = phone;
  }

  private String m_shortName;

  public String getShortName() {
    return m_shortName;
  }

  public void setShortName(String shortName) {
    m_shortName = shortName;
  }

  private String m_street;

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }
}
