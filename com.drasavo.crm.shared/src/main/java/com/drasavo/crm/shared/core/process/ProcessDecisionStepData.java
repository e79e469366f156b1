/*
 * Step data of a decision step, bound to its stored ProcessDecisionConfiguration through a
 * configuration manager. The manager loads, creates and stores that configuration by step uid.
 * Each of its methods looks up IProcessStepConfigurationSupportService through SERVICES and
 * forwards to the matching decision method.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessDecisionStepData extends AbstractProcessStepData implements IConfigurableProcessStepData<ProcessDecisionConfiguration> {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(771039279L);

  private ProcessDecisionTypeKey m_decisionTypeKey;

  public ProcessDecisionTypeKey getDecisionTypeKey() {
    return m_decisionTypeKey;
  }

  @Override
  public ProcessStepConfigurationManager<ProcessDecisionConfiguration> getConfigurationManager() {
    return m_configurationManager;
  }

  /**
   * An anonymous subclass created once per instance. Because it is an inner class, serializing it
   * also carries the enclosing step data. Each call looks the service up afresh, so no service
   * reference is kept in the field.
   */
  private final ProcessStepConfigurationManager<ProcessDecisionConfiguration> m_configurationManager = new ProcessStepConfigurationManager<ProcessDecisionConfiguration>(ProcessDecisionConfiguration.class) {
    private static final long serialVersionUID = 1L;

    @Override
    public ProcessDecisionConfiguration getStepConfiguration(Uid stepUid) throws ProcessingException {
      // Returns whatever the service loads for this uid; any ProcessingException from the service
      // passes straight to the caller.
      return SERVICES.getService(IProcessStepConfigurationSupportService.class).loadDecisionStepConfiguration(stepUid);
    }

    @Override
    public void createStepConfiguration(Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException {
      SERVICES.getService(IProcessStepConfigurationSupportService.class).createDecisionStepConfiguration(stepUid, stepConfig);
    }

    @Override
    public void storeStepConfiguration(Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException {
      SERVICES.getService(IProcessStepConfigurationSupportService.class).storeDecisionStepConfiguration(stepUid, stepConfig);
    }
  };
}
