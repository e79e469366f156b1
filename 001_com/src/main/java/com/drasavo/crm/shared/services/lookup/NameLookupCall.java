package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call for INameLookupService with one optional filter sent with the call.
 */
public class NameLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(NameLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null when not set.
   */
  private Long m_ucList;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return INameLookupService.class;
  }

  public Long getUcList() {
    return m_ucList;
  }

  public void setUcList(Long ucList) {
    m_ucList = ucList;
  }

}
