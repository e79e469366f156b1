/*
 * Contact bean passed between the CRM and a PIM by IPIMSynchronizationService, which returns
 * arrays of it and takes them back in updatePersonInCRM. It holds name parts, job title, birthday,
 * gender as an int, photo bytes, language, hobby and two home pages. It also holds two parallel
 * blocks of address, email, phone and fax fields, one for the company and one for home. Every
 * property is a plain field with a getter and setter and no checks, so a field reads null, or 0
 * for the int, until set. Because it extends AbstractPIMItem, it also carries subject, body,
 * attachments and participants.
 */
package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import java.util.List;

public class PIMPerson extends AbstractPIMItem {
  private static final long serialVersionUID = 1L;

  private Date m_birthday;

  public Date getBirthday() {
    return m_birthday;
  }

  public void setBirthday(Date birthday) {
    m_birthday = birthday;
  }

  /**
   * One of four separate phone strings, next to companyPhone, homePhone and mobilePhone; none is
   * parsed or normalized here.
   */
  private String m_carPhone;

  public String getCarPhone() {
    return m_carPhone;
  }

  public void setCarPhone(String carPhone) {
    m_carPhone = carPhone;
  }

  /**
   * The company address is split into separate strings for city, country, post office box, postal
   * code, state and street; this class validates none of them.
   */
  private String m_companyAddressCity;

  public String getCompanyAddressCity() {
    return m_companyAddressCity;
  }

  public void setCompanyAddressCity(String companyAddressCity) {
    m_companyAddressCity = companyAddressCity;
  }

  /**
   * Free-text country, kept apart from companyAddressCountryIsoCode further down. The setters do
   * not keep the two in step, so a writer must set both if both are read.
   */
  private String m_companyAddressCountry;

  public String getCompanyAddressCountry() {
    return m_companyAddressCountry;
  }

  public void setCompanyAddressCountry(String companyAddressCountry) {
    m_companyAddressCountry = companyAddressCountry;
  }

  private String m_companyAddressPostOfficeBox;

  public String getCompanyAddressPostOfficeBox() {
    return m_companyAddressPostOfficeBox;
  }

  public void setCompanyAddressPostOfficeBox(String companyAddressPostOfficeBox) {
    m_companyAddressPostOfficeBox = companyAddressPostOfficeBox;
  }

  private String m_companyAddressPostalCode;

  public String getCompanyAddressPostalCode() {
    return m_companyAddressPostalCode;
  }

  public void setCompanyAddressPostalCode(String companyAddressPostalCode) {
    m_companyAddressPostalCode = companyAddressPostalCode;
  }

  private String m_companyAddressState;

  public String getCompanyAddressState() {
    return m_companyAddressState;
  }

  public void setCompanyAddressState(String companyAddressState) {
    m_companyAddressState = companyAddressState;
  }

  private String m_companyAddressStreet;

  public String getCompanyAddressStreet() {
    return m_companyAddressStreet;
  }

  public void setCompanyAddressStreet(String companyAddressStreet) {
    m_companyAddressStreet = companyAddressStreet;
  }

  /**
   * One String although the name is plural; this class neither splits nor joins it.
   */
  private String m_companyDisplayNames;

  public String getCompanyDisplayNames() {
    return m_companyDisplayNames;
  }

  public void setCompanyDisplayNames(String companyDisplayNames) {
    m_companyDisplayNames = companyDisplayNames;
  }

  private String m_companyEmail;

  public String getCompanyEmail() {
    return m_companyEmail;
  }

  public void setCompanyEmail(String companyEmail) {
    m_companyEmail = companyEmail;
  }

  private String m_companyFax;

  public String getCompanyFax() {
    return m_companyFax;
  }

  public void setCompanyFax(String companyFax) {
    m_companyFax = companyFax;
  }

  private String m_companyPhone;

  public String getCompanyPhone() {
    return m_companyPhone;
  }

  public void setCompanyPhone(String companyPhone) {
    m_companyPhone = companyPhone;
  }

  /**
   * Display names for two email slots. The only email address strings held in this class are
   * companyEmail and homeEmail.
   */
  private String m_email1DisplayName;

  public String getEmail1DisplayName() {
    return m_email1DisplayName;
  }

  public void setEmail1DisplayName(String email1DisplayName) {
    m_email1DisplayName = email1DisplayName;
  }

  private String m_email2DisplayName;

  public String getEmail2DisplayName() {
    return m_email2DisplayName;
  }

  public void setEmail2DisplayName(String email2DisplayName) {
    m_email2DisplayName = email2DisplayName;
  }

  /**
   * Name parts are kept separately: first, middle and last name plus title. No combined full-name
   * field is held here.
   */
  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  /**
   * The home address mirrors the company address fields one for one, including a separate ISO code
   * field further down.
   */
  private String m_homeAddressCity;

  public String getHomeAddressCity() {
    return m_homeAddressCity;
  }

  public void setHomeAddressCity(String homeAddressCity) {
    m_homeAddressCity = homeAddressCity;
  }

  private String m_homeAddressCountry;

  public String getHomeAddressCountry() {
    return m_homeAddressCountry;
  }

  public void setHomeAddressCountry(String homeAddressCountry) {
    m_homeAddressCountry = homeAddressCountry;
  }

  private String m_homeAddressPostOfficeBox;

  public String getHomeAddressPostOfficeBox() {
    return m_homeAddressPostOfficeBox;
  }

  public void setHomeAddressPostOfficeBox(String homeAddressPostOfficeBox) {
    m_homeAddressPostOfficeBox = homeAddressPostOfficeBox;
  }

  private String m_homeAddressPostalCode;

  public String getHomeAddressPostalCode() {
    return m_homeAddressPostalCode;
  }

  public void setHomeAddressPostalCode(String homeAddressPostalCode) {
    m_homeAddressPostalCode = homeAddressPostalCode;
  }

  private String m_homeAddressState;

  public String getHomeAddressState() {
    return m_homeAddressState;
  }

  public void setHomeAddressState(String homeAddressState) {
    m_homeAddressState = homeAddressState;
  }

  private String m_homeAddressStreet;

  public String getHomeAddressStreet() {
    return m_homeAddressStreet;
  }

  public void setHomeAddressStreet(String homeAddressStreet) {
    m_homeAddressStreet = homeAddressStreet;
  }

  private String m_homeEmail;

  public String getHomeEmail() {
    return m_homeEmail;
  }

  public void setHomeEmail(String homeEmail) {
    m_homeEmail = homeEmail;
  }

  private String m_homeFax;

  public String getHomeFax() {
    return m_homeFax;
  }

  public void setHomeFax(String homeFax) {
    m_homeFax = homeFax;
  }

  private String m_homePhone;

  public String getHomePhone() {
    return m_homePhone;
  }

  public void setHomePhone(String homePhone) {
    m_homePhone = homePhone;
  }

  private String m_jobTitle;

  public String getJobTitle() {
    return m_jobTitle;
  }

  public void setJobTitle(String jobTitle) {
    m_jobTitle = jobTitle;
  }

  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  private String m_mobilePhone;

  public String getMobilePhone() {
    return m_mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    m_mobilePhone = mobilePhone;
  }

  /**
   * Key of the CRM person this contact belongs to; getPersonsFromCRM in IPIMSynchronizationService
   * selects persons by such keys.
   */
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * Raw image bytes. The array reference is stored and returned as is, so a caller that changes
   * the array after setPhoto or getPhoto changes this bean's photo.
   */
  private byte[] m_photo;

  public byte[] getPhoto() {
    return m_photo;
  }

  public void setPhoto(byte[] photo) {
    m_photo = photo;
  }

  private String m_title;

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  /**
   * Country code held next to the free-text companyAddressCountry; nothing here derives one from
   * the other.
   */
  private String m_companyAddressCountryIsoCode;

  public String getCompanyAddressCountryIsoCode() {
    return m_companyAddressCountryIsoCode;
  }

  public void setCompanyAddressCountryIsoCode(String companyAddressCountryIsoCode) {
    m_companyAddressCountryIsoCode = companyAddressCountryIsoCode;
  }

  /**
   * Gender as a bare int; this class defines no mapping of its values, and an unset value reads as
   * 0.
   */
  private int m_genderAsInt;

  public int getGenderAsInt() {
    return m_genderAsInt;
  }

  public void setGenderAsInt(int genderAsInt) {
    m_genderAsInt = genderAsInt;
  }

  private String m_hobby;

  public String getHobby() {
    return m_hobby;
  }

  public void setHobby(String hobby) {
    m_hobby = hobby;
  }

  private String m_homeAddressCountryIsoCode;

  public String getHomeAddressCountryIsoCode() {
    return m_homeAddressCountryIsoCode;
  }

  public void setHomeAddressCountryIsoCode(String homeAddressCountryIsoCode) {
    m_homeAddressCountryIsoCode = homeAddressCountryIsoCode;
  }

  /**
   * Time of last change. Nothing here updates it when other setters run; it changes only through
   * setLastModified.
   */
  private Date m_lastModified;

  public Date getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(Date lastModified) {
    m_lastModified = lastModified;
  }

  private String m_middleName;

  public String getMiddleName() {
    return m_middleName;
  }

  public void setMiddleName(String middleName) {
    m_middleName = middleName;
  }

  /**
   * Two home-page strings, one for the company and one personal, stored as plain text with no URL
   * check.
   */
  private String m_companyHomePage;

  public String getCompanyHomePage() {
    return m_companyHomePage;
  }

  public void setCompanyHomePage(String companyHomePage) {
    m_companyHomePage = companyHomePage;
  }

  private String m_personalHomePage;

  public String getPersonalHomePage() {
    return m_personalHomePage;
  }

  public void setPersonalHomePage(String personalHomePage) {
    m_personalHomePage = personalHomePage;
  }

  /**
   * Language as a free string; no format is enforced.
   */
  private String m_language;

  public String getLanguage() {
    return m_language;
  }

  public void setLanguage(String language) {
    m_language = language;
  }
}
