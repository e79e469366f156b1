/*
 * Builds a lookup request for the service registered under IValue3LookupService. Besides the
 * standard lookup inputs, it carries one string, m_tYPE, which callers set before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Value3LookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(Value3LookupCall.class);

  /**
   * The field starts as null, and setTYPE stores any string, including null or empty, unchanged.
   */
  private String m_tYPE;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IValue3LookupService.class;
  }

  public String getTYPE() {
    return m_tYPE;
  }

  public void setTYPE(String tYPE) {
    this.m_tYPE = tYPE;
  }

}
