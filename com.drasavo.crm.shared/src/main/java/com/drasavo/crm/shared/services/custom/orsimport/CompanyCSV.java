/*
 * Holds one company row of an import as plain mutable properties: three Long identifiers, then
 * String fields for names, reference codes, notes, and the main address and contact data. Every
 * field starts null, and each setter stores its argument unchanged, with no trimming, parsing or
 * validation, so an empty string and null stay distinct. IORSimportSvc.storeCompanyCSV takes an
 * instance, and getExistingCompany takes the same name, code name and main address values as
 * separate arguments.
 */
package com.drasavo.crm.shared.services.custom.orsimport;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

/**
 * Declares no equals or hashCode, so two rows with identical field values are still distinct
 * objects.
 */
public class CompanyCSV {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyCSV.class);
  private static final long serialVersionUID = 1L;
  /**
   * As a Long, this field and the two below may be null, and they are null until a setter runs.
   */
  private Long m_companyCSV;
  /**
   * Has the same Long type as the import number taken by IORSimportSvc.deleteImport,
   * deleteTransfer and getExistingCompany.
   */
  private Long m_importNr;
  /**
   * Nothing in this class derives the line number from other fields; callers must set it.
   */
  private Long m_lineNr;
  /**
   * Kept as a String, so a company number with leading zeros or letters, such as 00A7, survives
   * intact.
   */
  private String m_companyNo;
  private String m_codeName;
  private String m_name;
  /**
   * This Ref field and the three below hold reference values as Strings, and this class never
   * resolves them.
   */
  private String m_regionRef;
  private String m_sectorRef;
  private String m_ratingRef;
  private String m_languageRef;
  private String m_notes;
  private String m_mainAddName;
  private String m_mainStreet;
  private String m_mainPOBox;
  /**
   * Held as a String, so a zip code like 01234 keeps its leading zero, which a numeric type would
   * drop.
   */
  private String m_mainZipCode;
  private String m_mainCity;
  private String m_mainState;
  private String m_mainCountryRef;
  /**
   * Phone, fax, email and WWW each have their own flag in IORSimportSvc.detectDuplicateCompany,
   * alongside name, code name, address, city, zip code, state and country.
   */
  private String m_mainPhone;
  private String m_mainFax;
  private String m_mainEmail;
  private String m_mainWWW;

  /**
   * CompanyCSV.
   */
  public Long getCompanyCSV() {
    // Returns the stored value as is, with no default substituted, so callers must handle null.
    return m_companyCSV;
  }

  /**
   * CompanyCSV.
   */
  public void setCompanyCSV(Long newValue) {
    // Overwrites any earlier value, null included, and does not check that the value fits importNr
    // or lineNr.
    m_companyCSV = newValue;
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
   * CompanyNo.
   */
  public String getCompanyNo() {
    // Returns exactly the text that was set, so comparisons against it are case and whitespace
    // sensitive.
    return m_companyNo;
  }

  /**
   * CompanyNo.
   */
  public void setCompanyNo(String newValue) {
    m_companyNo = newValue;
  }

  /**
   * CodeName.
   */
  public String getCodeName() {
    return m_codeName;
  }

  /**
   * CodeName.
   */
  public void setCodeName(String newValue) {
    m_codeName = newValue;
  }

  /**
   * Name.
   */
  public String getName() {
    return m_name;
  }

  /**
   * Name.
   */
  public void setName(String newValue) {
    // Accepts empty or blank names without complaint, and any check for them is left to the
    // caller.
    m_name = newValue;
  }

  /**
   * RegionRef.
   */
  public String getRegionRef() {
    return m_regionRef;
  }

  /**
   * RegionRef.
   */
  public void setRegionRef(String newValue) {
    m_regionRef = newValue;
  }

  /**
   * SectorRef.
   */
  public String getSectorRef() {
    return m_sectorRef;
  }

  /**
   * SectorRef.
   */
  public void setSectorRef(String newValue) {
    m_sectorRef = newValue;
  }

  /**
   * RatingRef.
   */
  public String getRatingRef() {
    return m_ratingRef;
  }

  /**
   * RatingRef.
   */
  public void setRatingRef(String newValue) {
    m_ratingRef = newValue;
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
   * Notes.
   */
  public String getNotes() {
    return m_notes;
  }

  /**
   * Notes.
   */
  public void setNotes(String newValue) {
    m_notes = newValue;
  }

  /**
   * MainAddName.
   */
  public String getMainAddName() {
    return m_mainAddName;
  }

  /**
   * MainAddName.
   */
  public void setMainAddName(String newValue) {
    m_mainAddName = newValue;
  }

  /**
   * MainStreet.
   */
  public String getMainStreet() {
    return m_mainStreet;
  }

  /**
   * MainStreet.
   */
  public void setMainStreet(String newValue) {
    m_mainStreet = newValue;
  }

  /**
   * MainPOBox.
   */
  public String getMainPOBox() {
    return m_mainPOBox;
  }

  /**
   * MainPOBox.
   */
  public void setMainPOBox(String newValue) {
    m_mainPOBox = newValue;
  }

  /**
   * MainZipCode.
   */
  public String getMainZipCode() {
    return m_mainZipCode;
  }

  /**
   * MainZipCode.
   */
  public void setMainZipCode(String newValue) {
    // Stores the text unchanged, so a formatted value like "CH-8000" keeps its prefix and hyphen.
    m_mainZipCode = newValue;
  }

  /**
   * MainCity.
   */
  public String getMainCity() {
    return m_mainCity;
  }

  /**
   * MainCity.
   */
  public void setMainCity(String newValue) {
    m_mainCity = newValue;
  }

  /**
   * MainState.
   */
  public String getMainState() {
    return m_mainState;
  }

  /**
   * MainState.
   */
  public void setMainState(String newValue) {
    m_mainState = newValue;
  }

  /**
   * MainCountryRef.
   */
  public String getMainCountryRef() {
    return m_mainCountryRef;
  }

  /**
   * MainCountryRef.
   */
  public void setMainCountryRef(String newValue) {
    // Stores the reference text as given; nothing maps it to a country here.
    m_mainCountryRef = newValue;
  }

  /**
   * MainPhone.
   */
  public String getMainPhone() {
    return m_mainPhone;
  }

  /**
   * MainPhone.
   */
  public void setMainPhone(String newValue) {
    m_mainPhone = newValue;
  }

  /**
   * MainFax.
   */
  public String getMainFax() {
    return m_mainFax;
  }

  /**
   * MainFax.
   */
  public void setMainFax(String newValue) {
    m_mainFax = newValue;
  }

  /**
   * MainEmail.
   */
  public String getMainEmail() {
    return m_mainEmail;
  }

  /**
   * MainEmail.
   */
  public void setMainEmail(String newValue) {
    // Does not validate the address format, so a value without an at sign is stored as given.
    m_mainEmail = newValue;
  }

  /**
   * MainWWW.
   */
  public String getMainWWW() {
    return m_mainWWW;
  }

  /**
   * MainWWW.
   */
  public void setMainWWW(String newValue) {
    // Last setter. A new field here needs its own getter and setter in the same style, since no
    // generic access exists.
    m_mainWWW = newValue;
  }
}
