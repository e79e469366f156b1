/*
 * Serializable Scout form data holding a form's values as bean properties marked
 * BsiCaseBeanProperty. These are person, account and company identifiers, a presentation type
 * code, an XML string of form state and a nested BalancesSearchFormData. No property is checked or
 * derived from another: each setter stores its argument and each getter returns it.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseBalanceWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  /**
   * As a primitive int this reads 0 when never set, whereas the Long identifiers read null, so an
   * unset type can't be told apart from an explicit 0.
   */
  private int m_presentationType;
  private Long m_accountNr;
  private BalancesSearchFormData m_searchFormData;
  private String m_formStateXml;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public int getPresentationType() {
    return m_presentationType;
  }

  @BsiCaseBeanProperty
  public void setPresentationType(int presentationType) {
    m_presentationType = presentationType;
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
  public BalancesSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(BalancesSearchFormData searchFormData) {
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

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

}
