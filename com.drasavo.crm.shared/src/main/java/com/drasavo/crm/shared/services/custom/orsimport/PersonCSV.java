/*
 * Holds one person row of an import as plain mutable properties: three Long identifiers, name and
 * reference fields, free-text notes, a birth value, and two parallel address and contact blocks,
 * one for home and one for office. Every field starts null, and each setter stores its argument
 * unchanged, so empty strings, whitespace and null all survive as given.
 * IORSimportSvc.storePersonCSV takes an instance. getExistingPerson, by contrast, accepts only one
 * address and contact set, so a caller must choose the home or the office values.
 */
package com.drasavo.crm.shared.services.custom.orsimport;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

/**
 * Declares no equals or hashCode, so two rows with equal fields do not compare equal and behave as
 * separate keys in a hash-based collection.
 */
public class PersonCSV {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonCSV.class);
  private static final long serialVersionUID = 1L;
  /**
   * A Long like the import number and line number below, so each of the three may be null until it
   * is set.
   */
  private Long m_personCSV;
  /**
   * Has the same Long type as the import number taken by IORSimportSvc.getExistingPerson and
   * deleteImport.
   */
  private Long m_importNr;
  private Long m_lineNr;
  /**
   * The person number is kept as a String, so a value such as 007 keeps its leading zeros.
   */
  private String m_personNo;
  /**
   * Last name is declared before first name, but getPersonToken and getPersonTokenClean take first
   * name before last name, so passing the values in field order swaps them.
   */
  private String m_lastName;
  private String m_firstName;
  /**
   * This Ref field and the two below hold codes as Strings; nothing in this class resolves or
   * validates them.
   */
  private String m_languageRef;
  private String m_salutationRef;
  private String m_positionRef;
  /**
   * The company is held here as name text, while transferPersonCSV takes the company as a Long
   * number, so this text alone does not identify a company record.
   */
  private String m_companyName;
  private String m_organisation;
  private String m_position;
  private String m_title;
  /**
   * The birth value stays an unparsed String, so any date format, including an invalid one, is
   * kept exactly as given.
   */
  private String m_evtBirth;
  private String m_notes;
  /**
   * The home block has eleven fields: zip code, city, state, country ref, add name, street, PO
   * box, phone, fax, mobile and email.
   */
  private String m_homeZipCode;
  private String m_homeCity;
  private String m_homeState;
  private String m_homeCountryRef;
  private String m_homeAddName;
  private String m_homeStreet;
  private String m_homePoBox;
  private String m_homePhone;
  private String m_homeFax;
  private String m_homeMobile;
  private String m_homeEmail;
  /**
   * The office block mirrors the home block field for field and in the same order. Either block
   * therefore lines up with the eleven address and contact arguments of getExistingPerson, from
   * zipCode to email.
   */
  private String m_officeZipCode;
  private String m_officeCity;
  private String m_officeState;
  private String m_officeCountryRef;
  private String m_officeAddName;
  private String m_officeStreet;
  private String m_officePoBox;
  private String m_officePhone;
  private String m_officeFax;
  private String m_officeMobile;
  private String m_officeEmail;

  /**
   * PersonCSV.
   */
  public Long getPersonCSV() {
    // Returns null until setPersonCSV has run, since no default is substituted.
    return m_personCSV;
  }

  /**
   * PersonCSV.
   */
  public void setPersonCSV(Long newValue) {
    // Overwrites any earlier value, null included, and does not check the value against importNr
    // or lineNr.
    m_personCSV = newValue;
  }

  /**
   * ImportNr.
   */
  public Long getImportNr() {
    return m_importNr;
  }

  /**
   * ImportNr.
   */
  public void setImportNr(Long newValue) {
    m_importNr = newValue;
  }

  /**
   * LineNr.
   */
  public Long getLineNr() {
    return m_lineNr;
  }

  /**
   * LineNr.
   */
  public void setLineNr(Long newValue) {
    m_lineNr = newValue;
  }

  /**
   * PersonNo.
   */
  public String getPersonNo() {
    return m_personNo;
  }

  /**
   * PersonNo.
   */
  public void setPersonNo(String newValue) {
    // Stores the text unchanged, so " 007" with a leading space is a different value from "007".
    m_personNo = newValue;
  }

  /**
   * LastName.
   */
  public String getLastName() {
    return m_lastName;
  }

  /**
   * LastName.
   */
  public void setLastName(String newValue) {
    // Accepts empty or blank names without complaint, so any required-field check must happen
    // before or after storing.
    m_lastName = newValue;
  }

  /**
   * FirstName.
   */
  public String getFirstName() {
    return m_firstName;
  }

  /**
   * FirstName.
   */
  public void setFirstName(String newValue) {
    m_firstName = newValue;
  }

  /**
   * LanguageRef.
   */
  public String getLanguageRef() {
    return m_languageRef;
  }

  /**
   * LanguageRef.
   */
  public void setLanguageRef(String newValue) {
    m_languageRef = newValue;
  }

  /**
   * SalutationRef.
   */
  public String getSalutationRef() {
    return m_salutationRef;
  }

  /**
   * SalutationRef.
   */
  public void setSalutationRef(String newValue) {
    m_salutationRef = newValue;
  }

  /**
   * PositionRef.
   */
  public String getPositionRef() {
    return m_positionRef;
  }

  /**
   * PositionRef.
   */
  public void setPositionRef(String newValue) {
    m_positionRef = newValue;
  }

  /**
   * Returns the stored company name unchanged, or null if it was never set.
   */
  public String getCompanyName() {
    return m_companyName;
  }

  /**
   * CompanyName.
   */
  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  /**
   * Organisation.
   */
  public String getOrganisation() {
    return m_organisation;
  }

  /**
   * Organisation.
   */
  public void setOrganisation(String newValue) {
    m_organisation = newValue;
  }

  /**
   * Position.
   */
  public String getPosition() {
    return m_position;
  }

  /**
   * Position.
   */
  public void setPosition(String newValue) {
    m_position = newValue;
  }

  /**
   * Title.
   */
  public String getTitle() {
    return m_title;
  }

  /**
   * Title.
   */
  public void setTitle(String newValue) {
    m_title = newValue;
  }

  /**
   * EvtBirth.
   */
  public String getEvtBirth() {
    // Returns the raw text, so a caller that needs a date must parse it and handle any parse
    // failure itself.
    return m_evtBirth;
  }

  /**
   * EvtBirth.
   */
  public void setEvtBirth(String newValue) {
    // Accepts any text, for example "31.02.1980", without checking that it is a real date.
    m_evtBirth = newValue;
  }

  /**
   * Comment.
   */
  public String getNotes() {
    // Returns the free text as stored; line breaks and long text are kept without truncation.
    return m_notes;
  }

  /**
   * Comment.
   */
  public void setNotes(String newValue) {
    m_notes = newValue;
  }

  /**
   * HomeZipCode.
   */
  public String getHomeZipCode() {
    // A zip code held as a String keeps forms like 01234, or codes containing letters, intact.
    return m_homeZipCode;
  }

  /**
   * HomeZipCode.
   */
  public void setHomeZipCode(String newValue) {
    m_homeZipCode = newValue;
  }

  /**
   * HomeCity.
   */
  public String getHomeCity() {
    return m_homeCity;
  }

  /**
   * HomeCity.
   */
  public void setHomeCity(String newValue) {
    m_homeCity = newValue;
  }

  /**
   * HomeState.
   */
  public String getHomeState() {
    return m_homeState;
  }

  /**
   * HomeState.
   */
  public void setHomeState(String newValue) {
    m_homeState = newValue;
  }

  /**
   * HomeCountryRef.
   */
  public String getHomeCountryRef() {
    return m_homeCountryRef;
  }

  /**
   * HomeCountryRef.
   */
  public void setHomeCountryRef(String newValue) {
    // Stores the country reference text as given, and does not compare it with the office country
    // ref.
    m_homeCountryRef = newValue;
  }

  /**
   * HomeAddName.
   */
  public String getHomeAddName() {
    return m_homeAddName;
  }

  /**
   * HomeAddName.
   */
  public void setHomeAddName(String newValue) {
    m_homeAddName = newValue;
  }

  /**
   * HomeStreet.
   */
  public String getHomeStreet() {
    return m_homeStreet;
  }

  /**
   * HomeStreet.
   */
  public void setHomeStreet(String newValue) {
    m_homeStreet = newValue;
  }

  /**
   * HomePoBox.
   */
  public String getHomePoBox() {
    return m_homePoBox;
  }

  /**
   * HomePoBox.
   */
  public void setHomePoBox(String newValue) {
    m_homePoBox = newValue;
  }

  /**
   * HomePhone.
   */
  public String getHomePhone() {
    // Phone text keeps any spaces, plus signs or separators the source had, because nothing
    // normalizes it.
    return m_homePhone;
  }

  /**
   * HomePhone.
   */
  public void setHomePhone(String newValue) {
    m_homePhone = newValue;
  }

  /**
   * HomeFax.
   */
  public String getHomeFax() {
    return m_homeFax;
  }

  /**
   * HomeFax.
   */
  public void setHomeFax(String newValue) {
    m_homeFax = newValue;
  }

  /**
   * HomeMobile.
   */
  public String getHomeMobile() {
    return m_homeMobile;
  }

  /**
   * HomeMobile.
   */
  public void setHomeMobile(String newValue) {
    m_homeMobile = newValue;
  }

  /**
   * HomeEmail.
   */
  public String getHomeEmail() {
    // Home email is not checked for format, so an address without an at sign is stored as given.
    return m_homeEmail;
  }

  /**
   * HomeEmail.
   */
  public void setHomeEmail(String newValue) {
    m_homeEmail = newValue;
  }

  /**
   * OfficeZipCode.
   */
  public String getOfficeZipCode() {
    // The office getters from here on pair one to one with the home getters above, in the same
    // order.
    return m_officeZipCode;
  }

  /**
   * OfficeZipCode.
   */
  public void setOfficeZipCode(String newValue) {
    m_officeZipCode = newValue;
  }

  /**
   * OfficeCity.
   */
  public String getOfficeCity() {
    return m_officeCity;
  }

  /**
   * OfficeCity.
   */
  public void setOfficeCity(String newValue) {
    m_officeCity = newValue;
  }

  /**
   * OfficeState.
   */
  public String getOfficeState() {
    return m_officeState;
  }

  /**
   * OfficeState.
   */
  public void setOfficeState(String newValue) {
    m_officeState = newValue;
  }

  /**
   * OfficeCountryRef.
   */
  public String getOfficeCountryRef() {
    return m_officeCountryRef;
  }

  /**
   * OfficeCountryRef.
   */
  public void setOfficeCountryRef(String newValue) {
    // Office and home country refs are independent, so a row may carry two different countries.
    m_officeCountryRef = newValue;
  }

  /**
   * OfficeAddName.
   */
  public String getOfficeAddName() {
    return m_officeAddName;
  }

  /**
   * OfficeAddName.
   */
  public void setOfficeAddName(String newValue) {
    m_officeAddName = newValue;
  }

  /**
   * OfficeStreet.
   */
  public String getOfficeStreet() {
    return m_officeStreet;
  }

  /**
   * OfficeStreet.
   */
  public void setOfficeStreet(String newValue) {
    m_officeStreet = newValue;
  }

  /**
   * OfficePoBox.
   */
  public String getOfficePoBox() {
    return m_officePoBox;
  }

  /**
   * OfficePoBox.
   */
  public void setOfficePoBox(String newValue) {
    m_officePoBox = newValue;
  }

  /**
   * OfficePhone.
   */
  public String getOfficePhone() {
    return m_officePhone;
  }

  /**
   * OfficePhone.
   */
  public void setOfficePhone(String newValue) {
    // Stores the text unchanged; the home phone and the office phone are never merged.
    m_officePhone = newValue;
  }

  /**
   * OfficeFax.
   */
  public String getOfficeFax() {
    return m_officeFax;
  }

  /**
   * OfficeFax.
   */
  public void setOfficeFax(String newValue) {
    m_officeFax = newValue;
  }

  /**
   * OfficeMobile.
   */
  public String getOfficeMobile() {
    return m_officeMobile;
  }

  /**
   * OfficeMobile.
   */
  public void setOfficeMobile(String newValue) {
    m_officeMobile = newValue;
  }

  /**
   * OfficeEmail.
   */
  public String getOfficeEmail() {
    // Returns the office email as stored. It may be null while the home email is set, or the other
    // way round.
    return m_officeEmail;
  }

  /**
   * OfficeEmail.
   */
  public void setOfficeEmail(String newValue) {
    // Last office setter. Keeping the home and office blocks parallel preserves their
    // order-matched correspondence to the getExistingPerson arguments.
    m_officeEmail = newValue;
  }
}
