/*
 * Holds the data of a company search and check step. Address and company details, a chosen client
 * ID, search results as a string and a visibility flag are kept as bean properties with plain
 * getters and setters. Seven further values live in typed value-field data classes returned
 * through getFieldByClass. Nothing in the class links the two groups; each getter just returns
 * what was last stored.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanySearchAndCheckStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  private String m_street;

  /**
   * The client ID is a String, while the company number below is a Long; both stay null until set.
   */
  private String m_chosenClientID;

  /**
   * Kept as raw text; nothing in this class parses or checks the XML.
   */
  private String m_searchResultsXML;

  private Long m_companyNr;

  private String m_companyName;

  private String m_zIPCode;

  private String m_city;

  /**
   * Primitive boolean, so it defaults to false and can never be null, unlike the Boolean value
   * fields below.
   */
  private boolean m_certCopyOfAuthVisible;

  public CompanySearchAndCheckStepFormData() {
  }

  @BsiCaseBeanProperty
  public String getStreet() {
    return this.m_street;
  }

  @BsiCaseBeanProperty
  public void setStreet(String street) {
    this.m_street = street;
  }

  @BsiCaseBeanProperty
  public String getChosenClientID() {
    return m_chosenClientID;
  }

  @BsiCaseBeanProperty
  public void setChosenClientID(String chosenClientID) {
    m_chosenClientID = chosenClientID;
  }

  @BsiCaseBeanProperty
  public String getSearchResultsXML() {
    return m_searchResultsXML;
  }

  @BsiCaseBeanProperty
  public void setSearchResultsXML(String searchResultsXML) {
    m_searchResultsXML = searchResultsXML;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public String getCompanyName() {
    return m_companyName;
  }

  @BsiCaseBeanProperty
  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  @BsiCaseBeanProperty
  public String getZIPCode() {
    return m_zIPCode;
  }

  @BsiCaseBeanProperty
  public void setZIPCode(String zIPCode) {
    m_zIPCode = zIPCode;
  }

  @BsiCaseBeanProperty
  public String getCity() {
    return m_city;
  }

  @BsiCaseBeanProperty
  public void setCity(String city) {
    m_city = city;
  }

  @BsiCaseBeanProperty
  public boolean isCertCopyOfAuthVisible() {
    return m_certCopyOfAuthVisible;
  }

  @BsiCaseBeanProperty
  public void setCertCopyOfAuthVisible(boolean certCopyOfAuthVisible) {
    m_certCopyOfAuthVisible = certCopyOfAuthVisible;
  }

  /**
   * Each field getter returns the instance of the named inner class held by this form data. The
   * generic type of that class fixes the value type, for example Boolean for HistoryCheck and
   * Integer for SearchGeneration.
   */
  public HistoryCheck getHistoryCheck() {
    return getFieldByClass(HistoryCheck.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public PlaceHolder getPlaceHolder() {
    return getFieldByClass(PlaceHolder.class);
  }

  public Adopt getAdopt() {
    return getFieldByClass(Adopt.class);
  }

  public SearchGeneration getSearchGeneration() {
    return getFieldByClass(SearchGeneration.class);
  }

  public CumulativeGlobalLimites getCumulativeGlobalLimites() {
    return getFieldByClass(CumulativeGlobalLimites.class);
  }

  public AuthenticatedProofCopyNecessary getAuthenticatedProofCopyNecessary() {
    return getFieldByClass(AuthenticatedProofCopyNecessary.class);
  }

  /**
   * A Boolean value can be null as well as true or false, so readers must handle the unset case.
   */
  public class HistoryCheck extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PlaceHolder extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Adopt extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class SearchGeneration extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;

  }

  public class CumulativeGlobalLimites extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class AuthenticatedProofCopyNecessary extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

}
