/*
 * Scout service listing the known workflow step data classes and their names, and returning step
 * data for a case UID.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.service.IService;

public interface IWorkflowStepService extends IService {
  
  @SuppressWarnings("unchecked")
  Class<? extends AbstractGenericWorkflowStepData>[] getAllWorkflowStepClasses();

  String[] getAllWorkflowStepNames();

  AbstractGenericWorkflowStepData getWorkflowStep(Long caseUid);

}
