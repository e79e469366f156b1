/*
 * Serializable Scout form data holding an entity identifier, a presentation type code, an XML
 * string of form state and a nested LimitSearchFormData. Each is a bean property marked
 * BsiCaseBeanProperty and stored exactly as passed.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseLimitWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_entityNr;
  /**
   * As an int this reads 0 when never set, while m_entityNr reads null, so the two unset states
   * differ.
   */
  private int m_presentationType;
  private LimitSearchFormData m_searchFormData;
  private String m_formStateXml;

  @BsiCaseBeanProperty
  public Long getEntityNr() {
    return m_entityNr;
  }

  @BsiCaseBeanProperty
  public void setEntityNr(Long entityNr) {
    m_entityNr = entityNr;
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
  public LimitSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(LimitSearchFormData searchFormData) {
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
