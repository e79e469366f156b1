/*
 * Specializes the shared specific RRS step data for the result wizard form and adds three plain
 * get/set properties: the rating details, the scores and an array of document numbers, none
 * validated or derived from each other.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.process.RrsResultWizardFormData;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificRrsStepData;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsDetails;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsScore;

public class RrsResultSpecificStepData extends AbstractSpecificRrsStepData<RrsResultWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755815L;

  private RrsDetails m_rrsDetails;
  private RrsScore m_rrsScores;
  /**
   * The getter and setter hand this array over by reference, so caller and object share one
   * instance; it stays null until set.
   */
  private Long[] m_documentNrs;

  public RrsResultSpecificStepData() {
    super(AbstractRrsStepData.RrsType.LIMIT_INCREASE);
  }

  public RrsDetails getRrsDetails() {
    return m_rrsDetails;
  }

  public void setRrsDetails(RrsDetails rrsDetails) {
    m_rrsDetails = rrsDetails;
  }

  public RrsScore getRrsScores() {
    return m_rrsScores;
  }

  public void setRrsScores(RrsScore rrsScores) {
    m_rrsScores = rrsScores;
  }

  public Long[] getDocumentNrs() {
    return m_documentNrs;
  }

  public void setDocumentNrs(Long[] documentNrs) {
    this.m_documentNrs = documentNrs;
  }

}
