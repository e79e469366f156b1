/*
 * Lookup call answered by IAdditionalServicesAvailableLookupService, carrying a list of subscriber
 * ids as an extra parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class AdditionalServicesAvailableLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Raw list with package access; the getter returns the same instance that was set, not a copy.
   */
  List subscribersIds;

  public List getSubscribersIds() {
    return subscribersIds;
  }

  public void setSubscribersIds(List subscribersIds) {
    this.subscribersIds = subscribersIds;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAdditionalServicesAvailableLookupService.class;
  }

}
