/*
 * Lookup call for address types already in use, bound to IPersonAddressTypeUsedLookupService. It
 * declares no filters of its own and requires a master value, so the master is its only input
 * beyond the standard key, text or all query.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonAddressTypeUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonAddressTypeUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  public PersonAddressTypeUsedLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonAddressTypeUsedLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
