/*
 * Service contract for persisting step configurations by step Uid. It has generic load and store
 * methods typed by the configuration class, plus dedicated methods for decision step
 * configurations, decision settings and go-to configurations. GoToStepData's configuration manager
 * calls the go-to pair.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IProcessStepConfigurationSupportService extends IService {
  <T extends IProcessStepConfiguration> T loadStepConfiguration(Uid stepUid, Class<T> stepConfigClass) throws ProcessingException;

  <T extends IProcessStepConfiguration> void storeStepConfiguration(Uid stepUid, T stepConfig) throws ProcessingException;

  ProcessDecisionConfiguration loadDecisionStepConfiguration(Uid stepUid) throws ProcessingException;

  /**
   * Decision step configurations are the only kind here with a create method separate from store.
   */
  void createDecisionStepConfiguration(Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException;

  void storeDecisionStepConfiguration(Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException;

  IDecisionSettings loadDecisionSettings(Uid stepUid) throws ProcessingException;

  void storeDecisionSettings(Uid stepUid, IDecisionSettings settings) throws ProcessingException;

  GoToStepConfiguration loadGoToStepConfiguration(Uid stepUid) throws ProcessingException;

  void storeGoToStepConfiguration(Uid stepUid, GoToStepConfiguration stepConfig) throws ProcessingException;
}
