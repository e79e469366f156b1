/*
 * Lookup call that routes its queries to IMappingLookupService and carries one extra Long filter,
 * a code type. A caller sets it before running the call, and the service reads it back through
 * getCodeType.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class MappingLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MappingLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until it is set, so the service sees null when the caller never calls setCodeType.
   */
  private Long m_codeType;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IMappingLookupService.class;
  }

  public Long getCodeType() {
    return m_codeType;
  }

  public void setCodeType(Long codeType) {
    m_codeType = codeType;
  }

}
