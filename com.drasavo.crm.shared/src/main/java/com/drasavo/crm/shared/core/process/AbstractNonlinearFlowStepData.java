package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Step run by the server that chooses the next step itself.
 */
public abstract class AbstractNonlinearFlowStepData extends AbstractProcessStepData {
  /**
   * Kept at 1, so serialized step data stays readable as long as the fields stay compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * @return the step to continue with, null to continue in order
   */
  public abstract Uid resolveNextStepUid(CaseStepData<AbstractNonlinearFlowStepData> caseStepData) throws ProcessingException;
}
