/*
 * Holds the state of a statement-choosing wizard as three plain bean properties: an account
 * number, a nested StatementSearchFormData and a form state string. Each has a getter and a setter
 * marked @BsiCaseBeanProperty, and none depends on another.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseStatementWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_accountNr;
  /**
   * The setter keeps the nested search form data by reference, so this object and the caller share
   * it.
   */
  private StatementSearchFormData m_searchFormData;
  private String m_formStateXml;

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public StatementSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(StatementSearchFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

}
