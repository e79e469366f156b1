/*
 * Lookup call resolved by ICardNumberLookupService with no filters of its own beyond the inherited
 * key, text and master values.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CardNumberLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICardNumberLookupService.class;
  }

}
