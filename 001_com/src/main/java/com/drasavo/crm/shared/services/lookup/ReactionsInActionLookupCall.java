package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call answered by IReactionsInActionLookupService, narrowed by an action number.
 */
public class ReactionsInActionLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReactionsInActionLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsInActionLookupService.class;
  }

  /**
   * Null until set; it carries no BsiCaseBeanProperty annotation.
   */
  private Long m_actionNr;

  public Long getActionNr() {
    return m_actionNr;
  }

  public void setActionNr(Long actionNr) {
    this.m_actionNr = actionNr;
  }
}
