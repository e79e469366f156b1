/*
 * Carries the input of an RRS hit search as Scout form data: person, company, account, card and
 * case numbers as boxed Longs that are null until set, plus the hitlist request and response
 * objects. There are no inner field classes, so every value lives in a bean property whose getter
 * and setter carry @BsiCaseBeanProperty and only return or assign the field.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RrsHitSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private Long m_companyNr;
  private Long m_accountNr;
  private Long m_cardNr;
  private Long m_caseNr;

  private RrsGetHitlistInput m_RrsGetHitlistInput;
  private RrsGetHitlistOutput m_RrsGetHitlistOutput;

  @BsiCaseBeanProperty
  public RrsGetHitlistInput getRrsGetHitlistInput() {
    return m_RrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistInput(RrsGetHitlistInput RrsGetHitlistInput) {
    // The parameter has the same name as the RrsGetHitlistInput type; in this expression Java
    // resolves the name to the parameter, so the field receives the passed object.
    m_RrsGetHitlistInput = RrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public RrsGetHitlistOutput getRrsGetHitlistOutput() {
    return m_RrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistOutput(RrsGetHitlistOutput RrsGetHitlistOutput) {
    // As in setRrsGetHitlistInput, the name here resolves to the parameter, not to the type.
    m_RrsGetHitlistOutput = RrsGetHitlistOutput;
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
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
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
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

}
