/*
 * Carries the data of a target competitor form: target and company numbers as plain Long
 * properties, and one Long field data entry, Competitor. getCompetitor looks up the instance that
 * the AbstractFormData base keeps for that inner class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TargetCompetitorFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetCompetitorFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Both numbers stay null until a caller sets them, and no check is made on what is stored.
   */
  private Long m_targetNr;
  private Long m_companyNr;

  public Long getTargetNr() {
    return m_targetNr;
  }

  public void setTargetNr(Long m_targetNr) {
    this.m_targetNr = m_targetNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long m_companyNr) {
    this.m_companyNr = m_companyNr;
  }

  // Fields

  public Competitor getCompetitor() {
    return getFieldByClass(Competitor.class);
  }

  @Order(10.0)
  public class Competitor extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
