package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call served by IPersonAddressTypeUsedLookupService.
 */
public class PersonAddressTypeUsedLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PersonAddressTypeUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  public PersonAddressTypeUsedLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonAddressTypeUsedLookupService.class;
  }

  /**
   * A master value is required, so the call is not meant to run until a master is set.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
