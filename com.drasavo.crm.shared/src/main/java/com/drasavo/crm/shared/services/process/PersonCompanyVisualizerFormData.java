/*
 * Carries two Long keys, a person number and a company number, as plain bean properties rather
 * than field objects. Each getter and setter is marked BsiCaseBeanProperty, and both values stay
 * null until set.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonCompanyVisualizerFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

}
