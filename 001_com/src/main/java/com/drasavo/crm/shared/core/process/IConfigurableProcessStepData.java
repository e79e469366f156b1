package com.drasavo.crm.shared.core.process;

public interface IConfigurableProcessStepData<T extends IProcessStepConfiguration> extends IProcessStepData {
  Object getConfigurationManager();
}
