package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IDefaultPhaseLookupService; the phase schema uid is passed with the call
 * to the service.
 */
public class DefaultPhaseLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(DefaultPhaseLookupCall.class);

  private static final long serialVersionUID = 1L;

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
