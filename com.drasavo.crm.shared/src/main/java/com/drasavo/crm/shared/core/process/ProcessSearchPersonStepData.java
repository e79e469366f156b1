/*
 * Step data that adds only a fixed step definition key, created once, to AbstractProcessStepData.
 */
package com.drasavo.crm.shared.core.process;

public class ProcessSearchPersonStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(219071220L);

}
