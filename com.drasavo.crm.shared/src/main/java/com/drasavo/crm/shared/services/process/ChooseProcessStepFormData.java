/*
 * Carries the values of a process-selection form between client and server in the Eclipse Scout
 * form-data pattern. Plain bean properties hold identifiers and flags that code sets directly,
 * while the inner field-data classes mirror fields of the form. Every bean property has a getter
 * and a setter, both marked @BsiCaseBeanProperty. The accessors at the end each return the
 * instance of their inner class that the AbstractFormData base holds. No method relies on another
 * being called first.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseProcessStepFormData extends AbstractFormData{

  private static final long serialVersionUID = 1L;

  /**
   * Each identifier is a boxed Long, so it reads as null until its setter assigns a value.
   */
  private Long m_choosenRelatedProcessUid;
  private Long m_sourceCaseNr;
  private Long m_identificationMethodUid;
  private String m_opportunityDescr;
  private Long m_responsibleUserNr;
  private Long m_relatedCaseNr;
  private Long m_choosenProcessUid;
  private Long m_personNr;
  /**
   * Primitive booleans default to false, so a fresh instance reports the search as disabled and no
   * opportunity as available, whereas the Long properties stay null.
   */
  private boolean m_opportunitySearchEnabled;
  private Long m_accontNr;
  private Long m_opportunityWfNumber;
  private Long m_choosenCaseNr;
  private boolean m_opportunityAvailable;

  /**
   * These three numbers follow the same null-until-set rule; as plain bean properties rather than
   * field data, getFieldByClass never returns them.
   */
  private Long m_contactNr;
  private Long m_cardNr;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getChoosenRelatedProcessUid() {
    return m_choosenRelatedProcessUid;
  }

  @BsiCaseBeanProperty
  public void setChoosenRelatedProcessUid(Long choosenRelatedProcessUid) {
    m_choosenRelatedProcessUid = choosenRelatedProcessUid;
  }

  @BsiCaseBeanProperty
  public Long getSourceCaseNr() {
    return m_sourceCaseNr;
  }

  @BsiCaseBeanProperty
  public void setSourceCaseNr(Long sourceCaseNr) {
    m_sourceCaseNr = sourceCaseNr;
  }

  @BsiCaseBeanProperty
  public Long getIdentificationMethodUid() {
    return m_identificationMethodUid;
  }

  @BsiCaseBeanProperty
  public void setIdentificationMethodUid(Long identificationMethodUid) {
    m_identificationMethodUid = identificationMethodUid;
  }

  @BsiCaseBeanProperty
  public String getOpportunityDescr() {
    return m_opportunityDescr;
  }

  @BsiCaseBeanProperty
  public void setOpportunityDescr(String opportunityDescr) {
    m_opportunityDescr = opportunityDescr;
  }

  @BsiCaseBeanProperty
  public Long getResponsibleUserNr() {
    return m_responsibleUserNr;
  }

  @BsiCaseBeanProperty
  public void setResponsibleUserNr(Long responsibleUserNr) {
    m_responsibleUserNr = responsibleUserNr;
  }

  @BsiCaseBeanProperty
  public Long getRelatedCaseNr() {
    return m_relatedCaseNr;
  }

  @BsiCaseBeanProperty
  public void setRelatedCaseNr(Long relatedCaseNr) {
    m_relatedCaseNr = relatedCaseNr;
  }

  @BsiCaseBeanProperty
  public Long getChoosenProcessUid() {
    return m_choosenProcessUid;
  }

  @BsiCaseBeanProperty
  public void setChoosenProcessUid(Long choosenProcessUid) {
    m_choosenProcessUid = choosenProcessUid;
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
  public boolean isOpportunitySearchEnabled() {
    return m_opportunitySearchEnabled;
  }

  @BsiCaseBeanProperty
  public void setOpportunitySearchEnabled(boolean opportunitySearchEnabled) {
    m_opportunitySearchEnabled = opportunitySearchEnabled;
  }

  @BsiCaseBeanProperty
  public Long getAccontNr() {
    return m_accontNr;
  }

  @BsiCaseBeanProperty
  public void setAccontNr(Long accontNr) {
    m_accontNr = accontNr;
  }

  @BsiCaseBeanProperty
  public Long getOpportunityWfNumber() {
    return m_opportunityWfNumber;
  }

  @BsiCaseBeanProperty
  public void setOpportunityWfNumber(Long opportunityWfNumber) {
    m_opportunityWfNumber = opportunityWfNumber;
  }

  @BsiCaseBeanProperty
  public Long getChoosenCaseNr() {
    return m_choosenCaseNr;
  }

  @BsiCaseBeanProperty
  public void setChoosenCaseNr(Long choosenCaseNr) {
    m_choosenCaseNr = choosenCaseNr;
  }

  @BsiCaseBeanProperty
  public boolean isOpportunityAvailable() {
    return m_opportunityAvailable;
  }

  @BsiCaseBeanProperty
  public void setOpportunityAvailable(boolean opportunityAvailable) {
    m_opportunityAvailable = opportunityAvailable;
  }

  @BsiCaseBeanProperty
  public Long getContactNr() {
    return m_contactNr;
  }

  @BsiCaseBeanProperty
  public void setContactNr(Long contactNr) {
    m_contactNr = contactNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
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
   * The value is a Long[], so callers must handle a null value as well as an array of any length;
   * nothing here limits how many identifiers it holds.
   */
  public class ProcessTree extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * getFieldByClass looks up the ProcessTree instance that the base class keeps for this form
   * data, so repeated calls return the same object rather than a new one.
   */
  public ProcessTree getProcessTree() {
    return getFieldByClass(ProcessTree.class);
  }

  /**
   * Filter holds a String, unlike the Long[] trees around it.
   */
  public class Filter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public class RelatedProcesses extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public RelatedProcesses getRelatedProcesses() {
    return getFieldByClass(RelatedProcesses.class);
  }

  public class ContactReasonTree extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public ContactReasonTree getContactReasonTree() {
    return getFieldByClass(ContactReasonTree.class);
  }

  /**
   * CustomerInfo derives from AbstractCustomerInfoBoxData rather than from a value field, so it
   * carries whatever that base class defines instead of a single typed value.
   */
  public class CustomerInfo extends AbstractCustomerInfoBoxData {

    private static final long serialVersionUID = 1L;
  }

  public CustomerInfo getCustomerInfo() {
    return getFieldByClass(CustomerInfo.class);
  }

  /**
   * OpenCases and LastClosedCases both hold Long[] values and are fetched the same way. They are
   * separate classes because getFieldByClass keys on the class, so a single shared class could not
   * yield two distinct fields.
   */
  public class OpenCases extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public OpenCases getOpenCases() {
    return getFieldByClass(OpenCases.class);
  }

  public class LastClosedCases extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public LastClosedCases getLastClosedCases() {
    return getFieldByClass(LastClosedCases.class);
  }

}
