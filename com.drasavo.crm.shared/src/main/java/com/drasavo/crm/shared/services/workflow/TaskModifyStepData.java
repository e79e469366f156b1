/*
 * Task editing step with a single TASK input of type Long, no outputs and a one-element boolean
 * array set to true. It uses definition number 10028 and the "EditTask" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TaskModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10028;

  public TaskModifyStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.TASK},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("EditTask"));
  }

}
