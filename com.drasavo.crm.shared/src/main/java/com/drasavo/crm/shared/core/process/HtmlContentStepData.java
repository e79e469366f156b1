/*
 * Step data for the step type under this definition key; it carries a legal entity key that is
 * readable through getStepKey.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public class HtmlContentStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(1020130939L);

  private ILegalEntityKey m_stepKey;

  public ILegalEntityKey getStepKey() {
    return m_stepKey;
  }
}
