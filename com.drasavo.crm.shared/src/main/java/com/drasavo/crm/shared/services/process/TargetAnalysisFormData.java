/*
 * Carries the data of a target analysis form: a target number and an analysis uid held as plain
 * properties, plus two field data entries, a Long analysis value and a String remark. The entry
 * getters look up the instance that the AbstractFormData base keeps for each inner class, and
 * callers read and write field values through those instances.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TargetAnalysisFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as Object rather than Long, so any value is accepted here and readers must cast it
   * themselves.
   */
  private Object m_targetNr;
  private Object m_analysisUid;

  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetAnalysisFormData.class);

  public TargetAnalysisFormData() {
  }

  public Object getTargetNr() {
    return m_targetNr;
  }

  public void setTargetNr(Object m_targetNr) {
    this.m_targetNr = m_targetNr;
  }

  public Object getAnalysisUid() {
    return m_analysisUid;
  }

  public void setAnalysisUid(Object m_analysisUid) {
    this.m_analysisUid = m_analysisUid;
  }


  public Analyses getAnalyses() {
    return getFieldByClass(Analyses.class);
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }


  @Order(10.0)
  public class Analyses extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
