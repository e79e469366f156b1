/*
 * Task search step that takes company, person and project numbers as Long inputs and outputs one
 * TASK number. It uses definition number 10026 and the localized "FindTasks" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TaskChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10026;

  public TaskChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.COMPANY, BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new BsiCrmEntity[]{BsiCrmEntity.TASK},
        new Class[]{Long.class, Long.class, Long.class},
        new Class[]{Long.class});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FindTasks"));
  }

}
