package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Visits a process definition: the process, then its steps and transitions depth first; returning
 * false stops the visit.
 */
public interface IProcessDefinitionVisitor {

  /**
   * Returning false here means no step or transition is visited.
   */
  boolean acceptProcessDefinition(ProcessDefinitionBean process) throws ProcessingException;

  boolean acceptProcessStep(ProcessStepDefinitionBean step) throws ProcessingException;

  boolean acceptProcessTransition(ProcessStepTransitionDefinitionBean transition) throws ProcessingException;
}
