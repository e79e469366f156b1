package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Loads and stores the configuration of the steps of one configurable step type through the step
 * configuration service.
 */
public class ProcessStepConfigurationManager<T extends IProcessStepConfiguration> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Class<T> m_configurationClass;
  /**
   * Holds one configuration whatever the step uid. A later call with another uid still returns the
   * cached one unless reload is true.
   */
  private T m_loadedConfiguration;

  public ProcessStepConfigurationManager(Class<T> configurationClass) {
    m_configurationClass = configurationClass;
  }

  /**
   * Loads the configuration of the step unless it is loaded already (or reload is set) and keeps it.
   */
  public T ensureStepConfigurationLoaded(Uid stepUid, boolean reload) throws ProcessingException {
    // A load that returns null leaves the cache empty, so the next call loads again.
    if (m_loadedConfiguration == null || reload) {
      m_loadedConfiguration = getStepConfiguration(stepUid);
    }
    return m_loadedConfiguration;
  }

  /**
   * @return the configuration kept by {@link #ensureStepConfigurationLoaded(Uid, boolean)}, null if none
   */
  public T getLoadedStepConfiguration() {
    return m_loadedConfiguration;
  }

  /**
   * Always asks the service and neither reads nor updates the cached configuration.
   */
  public T getStepConfiguration(Uid stepUid) throws ProcessingException {
    return SERVICES.getService(IProcessStepConfigurationSupportService.class).loadStepConfiguration(stepUid, m_configurationClass);
  }

  public void createStepConfiguration(Uid stepUid, T stepConfig) throws ProcessingException {
    // There is no separate create path; this stores just as storeStepConfiguration does.
    storeStepConfiguration(stepUid, stepConfig);
  }

  public void storeStepConfiguration(Uid stepUid, T stepConfig) throws ProcessingException {
    // The cached configuration is left as it was.
    SERVICES.getService(IProcessStepConfigurationSupportService.class).storeStepConfiguration(stepUid, stepConfig);
  }
}
