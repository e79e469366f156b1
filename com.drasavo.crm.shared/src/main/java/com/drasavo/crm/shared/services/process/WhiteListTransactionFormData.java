/*
 * Holds the state of a white-list transaction step as plain bean properties rather than field
 * holders: a generic wizard state, the form state as XML, an account number, a card number and the
 * transaction search criteria. Every accessor is annotated with @BsiCaseBeanProperty, a convention
 * a new property would follow.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.GenericWizardState;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class WhiteListTransactionFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private GenericWizardState m_genericWizardState;
  /**
   * Form state as an XML string; null until set.
   */
  private String m_formStateXml;

  public WhiteListTransactionFormData() {
    super();
  }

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

  private Long m_accountNr;
  private Long m_cardNr;

  /**
   * The nested search form data is stored by reference, so changes made to the passed object after
   * setSearchFormData stay visible through getSearchFormData.
   */
  private TransactionSearchFormData m_searchFormData;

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
    this.m_searchFormData = searchFormData;
  }

}
