package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Has no filter of its own and relies on the base call's key and text search.
 */
public class CardNumberLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICardNumberLookupService.class;
  }

}
