/*
 * Step data for additional info: it takes person and company entities with Long keys as
 * preselection, has no postselection, and sets its definition number and localized text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AdditionalInfoStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 755609;

  public AdditionalInfoStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY} /* preselect entityTypes */,
        null /* postselect entityTypes */,
        new Class[]{Long.class, Long.class} /* preselect persistentKeys */,
        null /* postselect persistentKeys */);
    setDefinitionNr(Long.valueOf(DEFINITION_NR));
    setDefinitionText(Texts.get("AdditionalInfoStep"));
  }

}
