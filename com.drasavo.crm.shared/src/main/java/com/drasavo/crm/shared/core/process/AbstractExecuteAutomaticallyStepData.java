package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Step the server executes by itself when the case reaches it.
 */
public abstract class AbstractExecuteAutomaticallyStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  /**
   * Called with the case step of this step type; a ProcessingException goes to the caller.
   */
  public abstract void doExecuteAutomatically(CaseStepData<AbstractExecuteAutomaticallyStepData> caseStepData) throws ProcessingException;
}
