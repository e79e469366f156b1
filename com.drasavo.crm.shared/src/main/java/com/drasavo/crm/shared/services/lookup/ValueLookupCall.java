/*
 * Builds a lookup request for the service registered under IValueLookupService. Besides the
 * standard lookup inputs, it carries a Long code type that callers set before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ValueLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(ValueLookupCall.class);

  /**
   * The field starts as null, and setCodeType stores any value without checks.
   */
  private Long m_codeType;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IValueLookupService.class;
  }

  public Long getCodeType() {
    return m_codeType;
  }

  public void setCodeType(Long codeType) {
    this.m_codeType = codeType;
  }

}
