package com.drasavo.crm.shared.core.process;

/**
 * Step data of a step type whose steps carry a configuration.
 */
public interface IConfigurableProcessStepData<T extends IProcessStepConfiguration> extends IProcessStepData {

  /**
   * The implementations here return a single final manager per step data.
   */
  ProcessStepConfigurationManager<T> getConfigurationManager();
}
