/*
 * Lookup call that routes its queries to IName3LookupService and carries one extra Long filter, a
 * code type. A caller sets it before running the call, and the service reads it back through the
 * getter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Name3LookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(Name3LookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setCodeType is called; the value is stored as given.
   */
  private Long m_codeType;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IName3LookupService.class;
  }

  public Long getCodeType() {
    return m_codeType;
  }

  public void setCodeType(Long codeType) {
    m_codeType = codeType;
  }

}
