/*
 * Transmission workflow data that sets its definition number in the constructor and keeps the
 * bamSkipped flag in its own nullable field.
 */
package com.drasavo.crm.shared.services.workflow.batchbriefe;

import com.drasavo.crm.shared.services.workflow.commons.TransmissionWorkflowData;

public class BatchBriefeWorkflowData extends TransmissionWorkflowData {

  public static final long DEFINITION_NR = 756490L;

  private static final long serialVersionUID = 1L;
  private Boolean m_bamSkipped;

  public Boolean getBamSkipped() {
    return m_bamSkipped;
  }

  @Override
  public void setBamSkipped(Boolean bamSkipped) {
    m_bamSkipped = bamSkipped;
  }

  public BatchBriefeWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

}
