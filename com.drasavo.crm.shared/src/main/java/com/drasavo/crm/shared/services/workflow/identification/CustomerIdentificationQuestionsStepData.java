/*
 * Carries the state of the identification questions step, typed by
 * IdentificationQuestionsStepFormData. It holds the channel, the person, company and card numbers,
 * the caller's details, flags for skipping questions and for an unidentified caller, the password
 * check results and free notes. Every field starts as its own new MonitoredValue, so a fresh
 * instance never returns null from a getter; only a setter given null changes that. Getters return
 * the holder itself rather than its contents, and setters replace the holder. A reference obtained
 * before a setter call therefore keeps pointing at the old holder.
 */
package com.drasavo.crm.shared.services.workflow.identification;

import com.drasavo.crm.shared.services.process.IdentificationQuestionsStepFormData;
import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CustomerIdentificationQuestionsStepData extends AbstractZalvovioWorkflowStepData<IdentificationQuestionsStepFormData> {
  private static final long serialVersionUID = 1L;
  /**
   * Takes 700304, the highest of the identification numbers, after the overview step's 700303.
   */
  public static final long DEFINITION_NR = 700304L;

  private MonitoredValue<Long> m_channel = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_personNr = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_companyNr = new MonitoredValue<Long>();
  /**
   * Kept as a Long here, while CustomerIdentificationWorkflowData holds both a Long card number
   * and a String card number.
   */
  private MonitoredValue<Long> m_cardNr = new MonitoredValue<Long>();
  private MonitoredValue<String> m_callerLastName = new MonitoredValue<String>();
  private MonitoredValue<String> m_callerFirstName = new MonitoredValue<String>();
  private MonitoredValue<Long> m_callerRole = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_callerRelation = new MonitoredValue<Long>();
  /**
   * The four Boolean flags below are read through is-prefixed getters that return the
   * MonitoredValue holder, not a boolean, so callers must unwrap it before testing it.
   */
  private MonitoredValue<Boolean> m_skipQuestions = new MonitoredValue<Boolean>();
  private MonitoredValue<Boolean> m_notIdentified = new MonitoredValue<Boolean>();
  private MonitoredValue<Boolean> m_passwordDefined = new MonitoredValue<Boolean>();
  private MonitoredValue<Boolean> m_passwordValidated = new MonitoredValue<Boolean>();
  /**
   * Stored as a Long code rather than an enum, so nothing in this class restricts which values it
   * may hold.
   */
  private MonitoredValue<Long> m_passwordMatchType = new MonitoredValue<Long>();

  private MonitoredValue<String> m_passwordClientID = new MonitoredValue<String>();
  private MonitoredValue<String> m_passwordGssIID = new MonitoredValue<String>();
  private MonitoredValue<String> m_passwordDIP = new MonitoredValue<String>();

  /**
   * Notes sit apart from the identification fields but, like them, start as a new holder rather
   * than null.
   */
  private MonitoredValue<String> m_notes = new MonitoredValue<String>();

  public MonitoredValue<Long> getChannel() {
    return m_channel;
  }

  public void setChannel(MonitoredValue<Long> channel) {
    this.m_channel = channel;
  }

  public MonitoredValue<Long> getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(MonitoredValue<Long> personNr) {
    this.m_personNr = personNr;
  }

  public MonitoredValue<Long> getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(MonitoredValue<Long> companyNr) {
    this.m_companyNr = companyNr;
  }

  public MonitoredValue<Long> getCardNr() {
    return m_cardNr;
  }

  public void setCardNr(MonitoredValue<Long> cardNr) {
    this.m_cardNr = cardNr;
  }

  public MonitoredValue<String> getCallerLastName() {
    return m_callerLastName;
  }

  public void setCallerLastName(MonitoredValue<String> callerLastName) {
    this.m_callerLastName = callerLastName;
  }

  public MonitoredValue<String> getCallerFirstName() {
    return m_callerFirstName;
  }

  public void setCallerFirstName(MonitoredValue<String> callerFirstName) {
    this.m_callerFirstName = callerFirstName;
  }

  public MonitoredValue<Long> getCallerRole() {
    return m_callerRole;
  }

  public void setCallerRole(MonitoredValue<Long> callerRole) {
    this.m_callerRole = callerRole;
  }

  public MonitoredValue<Long> getCallerRelation() {
    return m_callerRelation;
  }

  public void setCallerRelation(MonitoredValue<Long> callerRelation) {
    this.m_callerRelation = callerRelation;
  }

  /**
   * Returns the live holder, so writing through it changes this step's flag without calling
   * setSkipQuestions.
   */
  public MonitoredValue<Boolean> isSkipQuestions() {
    return m_skipQuestions;
  }

  public void setSkipQuestions(MonitoredValue<Boolean> skipQuestions) {
    this.m_skipQuestions = skipQuestions;
  }

  public MonitoredValue<Boolean> isNotIdentified() {
    return m_notIdentified;
  }

  public void setNotIdentified(MonitoredValue<Boolean> notIdentified) {
    this.m_notIdentified = notIdentified;
  }

  public MonitoredValue<String> getNotes() {
    return m_notes;
  }

  public void setNotes(MonitoredValue<String> notes) {
    this.m_notes = notes;
  }

  public MonitoredValue<Boolean> isPasswordDefined() {
    return m_passwordDefined;
  }

  public void setPasswordDefined(MonitoredValue<Boolean> passwordDefined) {
    this.m_passwordDefined = passwordDefined;
  }

  public MonitoredValue<Boolean> isPasswordValidated() {
    return m_passwordValidated;
  }

  /**
   * The parameter name differs from the field (passwordValidation versus m_passwordValidated); the
   * holder passed in becomes the one isPasswordValidated returns.
   */
  public void setPasswordValidated(MonitoredValue<Boolean> passwordValidation) {
    this.m_passwordValidated = passwordValidation;
  }

  public MonitoredValue<Long> getPasswordMatchType() {
    return m_passwordMatchType;
  }

  public void setPasswordMatchType(MonitoredValue<Long> matchType) {
    this.m_passwordMatchType = matchType;
  }

  public MonitoredValue<String> getPasswordClientID() {
    return m_passwordClientID;
  }

  public void setPasswordClientID(MonitoredValue<String> clientID) {
    this.m_passwordClientID = clientID;
  }

  public MonitoredValue<String> getPasswordGssIID() {
    return m_passwordGssIID;
  }

  public void setPasswordGssIID(MonitoredValue<String> gssIID) {
    this.m_passwordGssIID = gssIID;
  }

  public MonitoredValue<String> getPasswordDIP() {
    return m_passwordDIP;
  }

  public void setPasswordDIP(MonitoredValue<String> dip) {
    this.m_passwordDIP = dip;
  }
}
