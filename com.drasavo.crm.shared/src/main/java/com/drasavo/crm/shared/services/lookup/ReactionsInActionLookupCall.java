/*
 * Lookup call that passes one action number to the service returned by getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ReactionsInActionLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReactionsInActionLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsInActionLookupService.class;
  }

  /**
   * Null until setActionNr runs; the value is stored unchecked and is kept apart from the
   * inherited master.
   */
  private Long m_actionNr;

  public Long getActionNr() {
    return m_actionNr;
  }

  public void setActionNr(Long actionNr) {
    this.m_actionNr = actionNr;
  }
}
