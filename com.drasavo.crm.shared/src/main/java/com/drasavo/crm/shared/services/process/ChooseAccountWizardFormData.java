/*
 * Serializable Scout form data that carries one form's values as plain bean properties rather than
 * as Scout field-data objects, with each getter and setter marked BsiCaseBeanProperty. Besides a
 * person and a company identifier, it holds an array of account hits, the selected hit as a Long,
 * a GenericWizardState, an XML string of form state and a nested SimplePagerSearchFormData. The
 * class does no checks or conversion: every setter stores its argument as given, null included,
 * and every getter returns it unchanged.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.AccountTablePageHit;
import com.drasavo.crm.shared.services.workflow.GenericWizardState;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseAccountWizardFormData extends AbstractFormData {

  /**
   * A fixed id stops Java serialization from computing one from the class shape, which would
   * change with any member edit.
   */
  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  /**
   * Nothing here checks this value against m_accountTablePageHits or resets it when that array is
   * replaced.
   */
  private Long m_accountTablePageSelectedHit;
  private GenericWizardState m_genericWizardState;
  private AccountTablePageHit[] m_accountTablePageHits;
  private String m_formStateXml;
  private Long m_companyNr;
  private SimplePagerSearchFormData m_searchFormData;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getAccountTablePageSelectedHit() {
    return m_accountTablePageSelectedHit;
  }

  @BsiCaseBeanProperty
  public void setAccountTablePageSelectedHit(Long accountTablePageSelecteHit) {
    m_accountTablePageSelectedHit = accountTablePageSelecteHit;
  }

  @BsiCaseBeanProperty
  public GenericWizardState getGenericWizardState() {
    return m_genericWizardState;
  }

  /**
   * Both a getter and a setter exist for this property, so the value can be written and read back
   * on this class.
   */
  @BsiCaseBeanProperty
  public void setGenericWizardState(GenericWizardState genericWizardState) {
    m_genericWizardState = genericWizardState;
  }

  @BsiCaseBeanProperty
  public AccountTablePageHit[] getAccountTablePageHits() {
    return m_accountTablePageHits;
  }

  /**
   * The array reference is stored without copying, so later changes the caller makes to its
   * elements show through getAccountTablePageHits.
   */
  @BsiCaseBeanProperty
  public void setAccountTablePageHits(AccountTablePageHit[] cardTablePageHits) {
    m_accountTablePageHits = cardTablePageHits;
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

  @BsiCaseBeanProperty
  public SimplePagerSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(SimplePagerSearchFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

}
