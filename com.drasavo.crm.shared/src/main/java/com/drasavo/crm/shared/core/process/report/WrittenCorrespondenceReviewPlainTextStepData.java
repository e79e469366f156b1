/*
 * Step data that adds no fields to AbstractProcessStepData; it only carries a static
 * DEFINITION_KEY created from a fixed number.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;

public class WrittenCorrespondenceReviewPlainTextStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(1027201904L);

}
