/*
 * Holds the state of a GWG check wizard as Scout form data: bean-style fields for the client, the
 * case, the person or company, the birthdate and address, the advisor, the RRS hitlist request and
 * response with a generation counter, a person-mode flag, saved form state XML, and HTML and PDF
 * report bytes. Each bean getter and setter carries @BsiCaseBeanProperty and only returns or
 * assigns its field, with no checks, conversions or copies. Six inner value-field classes hold
 * further values. Each one is reached through a getter that calls getFieldByClass with that class,
 * so callers read and write those values on the returned field object rather than through bean
 * accessors.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RrsGwgCheckWizardFormData extends AbstractFormData {

  /**
   * Fixed serialization version that Java compares on deserialization; changing it makes instances
   * serialized with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  private String m_clientId;
  private String m_formStateXml;
  private String m_businessCase;
  /**
   * The numeric keys are boxed Long values, so null means not set; nothing here requires that only
   * one of personNr and companyNr be filled.
   */
  private Long m_caseNr;
  private Long m_personNr;
  private Long m_companyNr;
  private String m_legalForm;
  private Date m_birthdate;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Long m_countryUid;
  private String m_name;
  private String m_firstName;
  private Long m_advisorPersonNr;
  private Long m_advisorCompanyNr;
  private RrsGetHitlistInput m_rrsGetHitlistInput;
  private RrsGetHitlistOutput m_rrsGetHitlistOutput;
  /**
   * Primitive, so a new instance reports generation 0 rather than null until
   * setRrsHitlistGeneration is called; the counter is only stored here, never incremented.
   */
  private int m_rrsHitlistGeneration;
  /**
   * Defaults to false on a new instance, so an unset mode reads the same as an explicit false.
   */
  private boolean m_personMode;
  /**
   * Both report arrays are stored and handed out as the same array object, so changing the
   * contents of an array passed to or returned by these accessors changes the held report.
   */
  private byte[] m_htmlReport;
  private byte[] m_pdfReport;

  @BsiCaseBeanProperty
  public Long getCountryUid() {
    return m_countryUid;
  }

  @BsiCaseBeanProperty
  public void setCountryUid(Long countryUid) {
    m_countryUid = countryUid;
  }

  @BsiCaseBeanProperty
  public int getRrsHitlistGeneration() {
    return m_rrsHitlistGeneration;
  }

  @BsiCaseBeanProperty
  public void setRrsHitlistGeneration(int rrsHitlistGeneration) {
    m_rrsHitlistGeneration = rrsHitlistGeneration;
  }

  @BsiCaseBeanProperty
  public Long getAdvisorPersonNr() {
    return m_advisorPersonNr;
  }

  @BsiCaseBeanProperty
  public void setAdvisorPersonNr(Long advisorPersonNr) {
    m_advisorPersonNr = advisorPersonNr;
  }

  @BsiCaseBeanProperty
  public byte[] getHtmlReport() {
    return m_htmlReport;
  }

  @BsiCaseBeanProperty
  public void setHtmlReport(byte[] htmlReport) {
    m_htmlReport = htmlReport;
  }

  @BsiCaseBeanProperty
  public String getZipCode() {
    return m_zipCode;
  }

  @BsiCaseBeanProperty
  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  @BsiCaseBeanProperty
  public String getStreet() {
    return m_street;
  }

  @BsiCaseBeanProperty
  public void setStreet(String street) {
    m_street = street;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public String getFirstName() {
    return m_firstName;
  }

  @BsiCaseBeanProperty
  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  @BsiCaseBeanProperty
  public String getLegalForm() {
    return m_legalForm;
  }

  @BsiCaseBeanProperty
  public void setLegalForm(String legalForm) {
    m_legalForm = legalForm;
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
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public RrsGetHitlistOutput getRrsGetHitlistOutput() {
    return m_rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistOutput(RrsGetHitlistOutput rrsGetHitlistOutput) {
    m_rrsGetHitlistOutput = rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public boolean isPersonMode() {
    return m_personMode;
  }

  @BsiCaseBeanProperty
  public void setPersonMode(boolean personMode) {
    m_personMode = personMode;
  }

  @BsiCaseBeanProperty
  public byte[] getPdfReport() {
    return m_pdfReport;
  }

  @BsiCaseBeanProperty
  public void setPdfReport(byte[] pdfReport) {
    m_pdfReport = pdfReport;
  }

  @BsiCaseBeanProperty
  public RrsGetHitlistInput getRrsGetHitlistInput() {
    return m_rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistInput(RrsGetHitlistInput rrsGetHitlistInput) {
    m_rrsGetHitlistInput = rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public String getName() {
    return m_name;
  }

  @BsiCaseBeanProperty
  public void setName(String name) {
    m_name = name;
  }

  /**
   * Returns the stored Date object itself; java.util.Date is mutable, so calling setTime on the
   * result changes this form data's birthdate.
   */
  @BsiCaseBeanProperty
  public Date getBirthdate() {
    return m_birthdate;
  }

  @BsiCaseBeanProperty
  public void setBirthdate(Date birthdate) {
    m_birthdate = birthdate;
  }

  @BsiCaseBeanProperty
  public Long getAdvisorCompanyNr() {
    return m_advisorCompanyNr;
  }

  @BsiCaseBeanProperty
  public void setAdvisorCompanyNr(Long advisorCompanyNr) {
    m_advisorCompanyNr = advisorCompanyNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public String getBusinessCase() {
    return m_businessCase;
  }

  @BsiCaseBeanProperty
  public void setBusinessCase(String businessCase) {
    m_businessCase = businessCase;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  /**
   * Non-static inner class, so every instance belongs to one enclosing form data instance; its
   * value type is Long.
   */
  public class WorldCheck extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class WorldCheckInfo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NoGwgHitForThisCustomer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Dummy extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NoCheckNecessary extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an array of ExternalId arrays, so one field holds a whole grid of ids whose inner
   * arrays may differ in length.
   */
  public class GwgResults extends AbstractValueFieldData<ExternalId[][]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the GwgResults object held by this form data, looked up by its class, not a new one;
   * setting its value there changes what this form data carries.
   */
  public GwgResults getGwgResults() {
    return getFieldByClass(GwgResults.class);
  }

  public NoGwgHitForThisCustomer getNoGwgHitForThisCustomer() {
    return getFieldByClass(NoGwgHitForThisCustomer.class);
  }

  public NoCheckNecessary getNoCheckNecessary() {
    return getFieldByClass(NoCheckNecessary.class);
  }

  public Dummy getDummy() {
    return getFieldByClass(Dummy.class);
  }

  /**
   * Same lookup pattern as the other field getters; the Long value sits inside the returned field
   * object, not in a bean property.
   */
  public WorldCheck getWorldCheck() {
    return getFieldByClass(WorldCheck.class);
  }

  public WorldCheckInfo getWorldCheckInfo() {
    return getFieldByClass(WorldCheckInfo.class);
  }
}
