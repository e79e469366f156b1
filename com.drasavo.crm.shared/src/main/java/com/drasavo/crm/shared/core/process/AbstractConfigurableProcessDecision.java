package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * A decision type whose steps carry settings; the settings are kept per step by the step
 * configuration service.
 */
public abstract class AbstractConfigurableProcessDecision<T extends IDecisionSettings> extends AbstractProcessDecision {
  private static final long serialVersionUID = 1L;

  /**
   * The cast is unchecked, so settings of another type fail only where the caller uses the result
   * as T.
   */
  @SuppressWarnings("unchecked")
  public T loadDecisionSettings(Uid stepUid) throws ProcessingException {
    return (T) SERVICES.getService(IProcessStepConfigurationSupportService.class).loadDecisionSettings(stepUid);
  }

  /**
   * Writes through the same service that loadDecisionSettings reads from, keyed by the step uid.
   */
  public void storeDecisionSettings(Uid stepUid, T settings) throws ProcessingException {
    SERVICES.getService(IProcessStepConfigurationSupportService.class).storeDecisionSettings(stepUid, settings);
  }
}
