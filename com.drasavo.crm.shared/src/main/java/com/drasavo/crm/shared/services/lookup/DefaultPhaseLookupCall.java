/*
 * Lookup call resolved by IDefaultPhaseLookupService, scoped by one phase schema uid.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DefaultPhaseLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DefaultPhaseLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setPhaseSchemaUid is called; the call does not check it, so a lookup can run
   * without a schema uid and the service decides what that means.
   */
  private Long m_phaseSchemaUid;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDefaultPhaseLookupService.class;
  }

  public Long getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(Long phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

}
