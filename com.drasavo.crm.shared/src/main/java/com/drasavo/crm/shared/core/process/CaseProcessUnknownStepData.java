/*
 * Step data type with no fields of its own; it is identified only by its fixed step definition
 * key.
 */
package com.drasavo.crm.shared.core.process;

public class CaseProcessUnknownStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(1026509155L);

}
