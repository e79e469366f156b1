/*
 * Step data for a customer service step with its own fixed definition key. It exposes its
 * CustomerServiceStepConfiguration through one configuration manager.
 */
package com.drasavo.crm.shared.core.process;

public class CustomerServiceStepData extends AbstractProcessStepData implements IConfigurableProcessStepData<CustomerServiceStepConfiguration> {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(523946673L);

  @Override
  public ProcessStepConfigurationManager<CustomerServiceStepConfiguration> getConfigurationManager() {
    return m_configurationManager;
  }

  /**
   * Final and created with each instance, so getConfigurationManager never returns null; the class
   * token tells the manager which configuration type it handles.
   */
  private final ProcessStepConfigurationManager<CustomerServiceStepConfiguration> m_configurationManager = new ProcessStepConfigurationManager<CustomerServiceStepConfiguration>(CustomerServiceStepConfiguration.class);
}
