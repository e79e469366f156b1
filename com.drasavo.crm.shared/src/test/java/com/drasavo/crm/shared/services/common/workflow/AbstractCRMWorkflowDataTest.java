package com.drasavo.crm.shared.services.common.workflow;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AbstractCRMWorkflowDataTest {

  /**
   * A line added again with the same value before the first one was written still needs its write.
   */
  @Test
  public void identicalReplacementOfUnsavedLineStaysUnsaved() throws Exception {
    AbstractCRMWorkflowData data = new AbstractCRMWorkflowData() {
    };
    data.addStepField(new CaseStepField(1L, "City", "Bern"));
    CaseStepField again = new CaseStepField(1L, "City", "Bern");
    data.addStepField(again);
    assertFalse(again.getSaved());

    data.addInvisibleStepField(new CaseStepField(1L, "Hidden", "x"));
    CaseStepField hiddenAgain = new CaseStepField(1L, "Hidden", "x");
    data.addInvisibleStepField(hiddenAgain);
    assertFalse(hiddenAgain.getSaved());
  }
}
