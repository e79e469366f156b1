/*
 * Lookup call that routes its queries to IOpportunityEffectLookupService and carries an
 * opportunity primary key for the service to filter by.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class OpportunityEffectLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Package-private int field; it reads 0 when it was never set, so a missing key cannot be told
   * apart from the key 0.
   */
  int opportunityPK;

  public int getOpportunityPK() {
    return opportunityPK;
  }

  public void setOpportunityPK(int opportunityPK) {
    this.opportunityPK = opportunityPK;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IOpportunityEffectLookupService.class;
  }

}
