/*
 * Output parameter of a workflow step whose entity comes from the output entities of the step
 * definition, except for two reserved step uids.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.workflow.AbstractGenericWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;
import com.drasavo.crm.shared.services.workflow.IWorkflowStepService;

public class WorkflowStepOutParameter extends WorkflowStepParameter {
  private static final long serialVersionUID = 1L;

  public WorkflowStepOutParameter(Long stepUid, Long index, String name, long actionTypeId) {
    super(stepUid, index, name, actionTypeId);
  }

  @Override
  public BsiCrmEntity getEntity() {
    // Step uid 0 always yields PERSON and -1 yields COMPANY without a service call. The null
    // checks avoid unboxing a null Long.
    if (getStepUid() != null && getStepUid() == 0L) {
      return BsiCrmEntity.PERSON;
    }
    if (getStepUid() != null && getStepUid() == -1L) {
      return BsiCrmEntity.COMPANY;
    }
    // In all other cases the output entity at the index is used. The result is null when no step
    // is found or the index is not below the array length.
    AbstractGenericWorkflowStepData step = SERVICES.getService(IWorkflowStepService.class).getWorkflowStep(getActionTypeId());
    if (step != null) {
      BsiCrmEntity[] entities = step.getOutputEntities();
      if (entities != null && getIndex() != null && entities.length > getIndex().intValue()) {
        return entities[getIndex().intValue()];
      }
    }
    return null;
  }
}
