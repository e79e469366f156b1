/*
 * Fieldless process step data subclass whose only addition is the static DEFINITION_KEY, made by
 * ProcessStepDefinitionKey.create from a fixed long.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;

public class WrittenCorrespondenceTemplateReviewStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(583467135L);

}
