/*
 * Serializable Scout form data holding a person and a company identifier, an XML string of form
 * state and a nested FindAddressesSearchFormData, each as a bean property marked
 * BsiCaseBeanProperty. Setters store values as given, null included, and getters return them
 * unchanged.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseAddressPoolWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private FindAddressesSearchFormData m_searchFormData;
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
  public FindAddressesSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  /**
   * The nested search data is held by reference, so edits made to that object after this call are
   * seen through getSearchFormData.
   */
  @BsiCaseBeanProperty
  public void setSearchFormData(FindAddressesSearchFormData searchFormData) {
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
