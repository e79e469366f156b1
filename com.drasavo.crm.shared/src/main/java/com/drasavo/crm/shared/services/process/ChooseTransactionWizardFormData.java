/*
 * Holds the state of a transaction-choosing wizard as five bean properties: a GenericWizardState,
 * a form state string, account and card numbers, and a nested TransactionSearchFormData. Each has
 * a getter and a setter marked @BsiCaseBeanProperty. It declares no inner field-data classes, so
 * all of its values live in these properties.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.GenericWizardState;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseTransactionWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private GenericWizardState m_genericWizardState;
  private String m_formStateXml;

  /**
   * Both numbers are boxed, so either reads as null until it is set; nothing here requires either
   * one to be present.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  /**
   * setSearchFormData stores the given object unchanged, so edits made through either reference
   * are visible through both.
   */
  private TransactionSearchFormData m_searchFormData;

  @BsiCaseBeanProperty
  public GenericWizardState getGenericWizardState() {
    return m_genericWizardState;
  }

  @BsiCaseBeanProperty
  public void setGenericWizardState(GenericWizardState genericWizardState) {
    m_genericWizardState = genericWizardState;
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
  public TransactionSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(TransactionSearchFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

}
