package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IDigitalPaymentLookupService; it adds no properties.
 */
public class DigitalPaymentLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDigitalPaymentLookupService.class;
  }
}
