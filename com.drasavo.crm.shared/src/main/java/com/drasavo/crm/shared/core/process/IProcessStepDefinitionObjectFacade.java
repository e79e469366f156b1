/*
 * Lets callers hand a step insertion point bean to a step definition object.
 */
package com.drasavo.crm.shared.core.process;

public interface IProcessStepDefinitionObjectFacade {
  void setInsertionPointBean(ProcessStepInsertionPointBean processStepInsertionPointBean);
}
