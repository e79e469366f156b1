/*
 * Holds the on/off switch of each duplicate criterion, a phonetic switch for the name, street and
 * city criteria, the zip code prefix length and the token filters for company names, person names
 * and streets. It is a plain mutable bean: each setter stores its argument as given, and no setter
 * checks one value against another. Until set, every switch is false, the zip code length is 0 and
 * all three filters are null, so a new instance has no criterion switched on.
 */
package com.drasavo.crm.db.duplicatedetector;

/**
 * Which criteria make two persons or companies duplicates, and the token filters used for names and
 * streets. All enabled criteria must agree (see {@link DuplicateDetector}).
 */
public class DuplicateDetectorSettings {
  private boolean m_duplicateByLastName;
  /**
   * The setter accepts true even while the matching criterion switch is false; no setter keeps the
   * two in step.
   */
  private boolean m_lastNamePhonetic;
  private boolean m_duplicateByFirstName;
  private boolean m_firstNamePhonetic;
  private boolean m_duplicateByCompanyName;
  private boolean m_companyNamePhonetic;
  private boolean m_duplicateByStreet;
  private boolean m_streetPhonetic;
  private boolean m_duplicateByZipCode;
  /**
   * Any int is stored unchecked, including negative values.
   */
  private int m_zipCodeDigits;
  private boolean m_duplicateByCity;
  private boolean m_cityPhonetic;
  /**
   * Country, e-mail and phone have only an on/off switch and no phonetic variant.
   */
  private boolean m_duplicateByCountry;
  private boolean m_duplicateByEmail;
  private boolean m_duplicateByPhone;
  /**
   * Company and person name filters may be any ITokenFilter, for example a CompanyNameFilter or
   * PersonNameFilter whose ignore tokens were set beforehand.
   */
  private ITokenFilter m_companyNameFilter;
  private ITokenFilter m_personNameFilter;
  /**
   * Typed as IAdvancedTokenFilter, unlike the other two filters, so that start and end words such
   * as "strasse" can also be stripped from street tokens, as StreetFilter does.
   */
  private IAdvancedTokenFilter m_streetFilter;

  public boolean isDuplicateByLastName() {
    return m_duplicateByLastName;
  }

  public void setDuplicateByLastName(boolean b) {
    m_duplicateByLastName = b;
  }

  public boolean isLastNamePhonetic() {
    return m_lastNamePhonetic;
  }

  public void setLastNamePhonetic(boolean b) {
    m_lastNamePhonetic = b;
  }

  public boolean isDuplicateByFirstName() {
    return m_duplicateByFirstName;
  }

  public void setDuplicateByFirstName(boolean b) {
    m_duplicateByFirstName = b;
  }

  public boolean isFirstNamePhonetic() {
    return m_firstNamePhonetic;
  }

  public void setFirstNamePhonetic(boolean b) {
    m_firstNamePhonetic = b;
  }

  public boolean isDuplicateByCompanyName() {
    return m_duplicateByCompanyName;
  }

  public void setDuplicateByCompanyName(boolean b) {
    m_duplicateByCompanyName = b;
  }

  public boolean isCompanyNamePhonetic() {
    return m_companyNamePhonetic;
  }

  public void setCompanyNamePhonetic(boolean b) {
    m_companyNamePhonetic = b;
  }

  public boolean isDuplicateByStreet() {
    return m_duplicateByStreet;
  }

  public void setDuplicateByStreet(boolean b) {
    m_duplicateByStreet = b;
  }

  public boolean isStreetPhonetic() {
    return m_streetPhonetic;
  }

  public void setStreetPhonetic(boolean b) {
    m_streetPhonetic = b;
  }

  public boolean isDuplicateByZipCode() {
    return m_duplicateByZipCode;
  }

  public void setDuplicateByZipCode(boolean b) {
    m_duplicateByZipCode = b;
  }

  /**
   * number of leading zip code characters compared; 0 or less compares the whole zip code
   */
  public int getZipCodeDigits() {
    return m_zipCodeDigits;
  }

  public void setZipCodeDigits(int n) {
    m_zipCodeDigits = n;
  }

  public boolean isDuplicateByCity() {
    return m_duplicateByCity;
  }

  public void setDuplicateByCity(boolean b) {
    m_duplicateByCity = b;
  }

  public boolean isCityPhonetic() {
    return m_cityPhonetic;
  }

  public void setCityPhonetic(boolean b) {
    m_cityPhonetic = b;
  }

  public boolean isDuplicateByCountry() {
    return m_duplicateByCountry;
  }

  public void setDuplicateByCountry(boolean b) {
    m_duplicateByCountry = b;
  }

  public boolean isDuplicateByEmail() {
    return m_duplicateByEmail;
  }

  public void setDuplicateByEmail(boolean b) {
    m_duplicateByEmail = b;
  }

  public boolean isDuplicateByPhone() {
    return m_duplicateByPhone;
  }

  public void setDuplicateByPhone(boolean b) {
    m_duplicateByPhone = b;
  }

  public ITokenFilter getCompanyNameFilter() {
    return m_companyNameFilter;
  }

  public void setCompanyNameFilter(ITokenFilter filter) {
    m_companyNameFilter = filter;
  }

  public ITokenFilter getPersonNameFilter() {
    return m_personNameFilter;
  }

  public void setPersonNameFilter(ITokenFilter filter) {
    m_personNameFilter = filter;
  }

  public IAdvancedTokenFilter getStreetFilter() {
    return m_streetFilter;
  }

  public void setStreetFilter(IAdvancedTokenFilter filter) {
    m_streetFilter = filter;
  }
}
