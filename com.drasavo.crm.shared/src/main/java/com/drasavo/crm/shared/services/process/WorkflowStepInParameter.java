/*
 * Input parameter of a workflow step. It answers its entity type and mandatory flag by asking
 * IWorkflowStepService for the step definition of its action type id and reading that definition's
 * arrays at its own index.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.workflow.AbstractGenericWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;
import com.drasavo.crm.shared.services.workflow.IWorkflowStepService;

public class WorkflowStepInParameter extends WorkflowStepParameter {
  private static final long serialVersionUID = 1L;

  public WorkflowStepInParameter(Long stepUid, Long index, String name, long actionTypeId) {
    super(stepUid, index, name, actionTypeId);
  }

  @Override
  public BsiCrmEntity getEntity() {
    AbstractGenericWorkflowStepData step = SERVICES.getService(IWorkflowStepService.class).getWorkflowStep(getActionTypeId());
    if (step != null) {
      BsiCrmEntity[] entities = step.getInputEntities();
      // The index must be non-null and below the array length; for example, index 2 needs at least
      // three input entities. Otherwise null is returned, as it is when the service finds no step.
      if (entities != null && getIndex() != null && entities.length > getIndex().intValue()) {
        return entities[getIndex().intValue()];
      }
    }
    return null;
  }

  public boolean isMandatory() {
    AbstractGenericWorkflowStepData step = SERVICES.getService(IWorkflowStepService.class).getWorkflowStep(getActionTypeId());
    if (step != null) {
      boolean[] mandatory = step.getInputMandatory();
      if (mandatory != null && getIndex() != null && mandatory.length > getIndex().intValue()) {
        return mandatory[getIndex().intValue()];
      }
    }
    // An unknown step, a missing array or an index not below the array length makes the parameter
    // count as optional.
    return false;
  }
}
