/*
 * Lookup call served by IPhaseLookupService that sends the current phase Uid along as an extra
 * criterion.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PhaseLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPhaseLookupService.class;
  }

  /**
   * Null unless set before the lookup runs.
   */
  private Uid m_currentPhaseUid;

  public Uid getCurrentPhaseUid() {
    return m_currentPhaseUid;
  }

  public void setCurrentPhaseUid(Uid currentPhaseUid) {
    m_currentPhaseUid = currentPhaseUid;
  }
}
