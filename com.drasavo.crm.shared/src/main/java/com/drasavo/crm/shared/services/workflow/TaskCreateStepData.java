/*
 * Task creation step mapping company, person and project inputs to one TASK output, each typed
 * Long, under definition number 10017 and the localized "NewTask" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

/**
 * Company, person and project entities with their three matching Long input types.
 */
public class TaskCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10017;

  public TaskCreateStepData() {
    // The layout matches TaskChooseStepData exactly; only the number and the text differ.
    super(new BsiCrmEntity[]{BsiCrmEntity.COMPANY, BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new BsiCrmEntity[]{BsiCrmEntity.TASK},
        new Class[]{Long.class, Long.class, Long.class},
        new Class[]{Long.class});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("NewTask"));
  }

}
