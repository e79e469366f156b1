package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call for IMappingLookupService with one optional code type filter, null when unset.
 */
public class MappingLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(MappingLookupCall.class);

  private static final long serialVersionUID = 1L;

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
