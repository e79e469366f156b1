/*
 * Step data for the go-to step type, whose next step is read from a stored GoToStepConfiguration.
 * Loading and storing that configuration go through a ProcessStepConfigurationManager, which an
 * anonymous subclass binds to the go-to methods of IProcessStepConfigurationSupportService.
 * getNextStepKey only reads a configuration that is already loaded. resolveNextStepUid first makes
 * the manager load the configuration for this step's Uid.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class GoToStepData extends AbstractNonlinearFlowStepData implements IConfigurableProcessStepData<GoToStepConfiguration> {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(29847507L);

  /**
   * @return the configured next step, null if the configuration is not loaded
   */
  public Uid getNextStepKey() {
    GoToStepConfiguration c = m_configurationManager.getLoadedStepConfiguration();
    return c != null ? c.getNextStepUid() : null;
  }

  @Override
  public Uid resolveNextStepUid(CaseStepData<AbstractNonlinearFlowStepData> caseStepData) throws ProcessingException {
    // The case step data is not used, so the result depends only on the configuration stored for
    // this step, and a null next step Uid in it is returned as is.
    return m_configurationManager.ensureStepConfigurationLoaded(getStepUid(), false).getNextStepUid();
  }

  @Override
  public ProcessStepConfigurationManager<GoToStepConfiguration> getConfigurationManager() {
    return m_configurationManager;
  }

  /**
   * Created with each instance and returned by getConfigurationManager, so callers and both
   * methods above share one manager and its loaded configuration.
   */
  private final ProcessStepConfigurationManager<GoToStepConfiguration> m_configurationManager = new ProcessStepConfigurationManager<GoToStepConfiguration>(GoToStepConfiguration.class) {
    private static final long serialVersionUID = 1L;

    @Override
    public GoToStepConfiguration getStepConfiguration(Uid stepUid) throws ProcessingException {
      return SERVICES.getService(IProcessStepConfigurationSupportService.class).loadGoToStepConfiguration(stepUid);
    }

    @Override
    public void storeStepConfiguration(Uid stepUid, GoToStepConfiguration stepConfig) throws ProcessingException {
      SERVICES.getService(IProcessStepConfigurationSupportService.class).storeGoToStepConfiguration(stepUid, stepConfig);
    }
  };
}
