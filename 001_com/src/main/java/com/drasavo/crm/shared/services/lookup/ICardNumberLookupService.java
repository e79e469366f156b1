package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the card number lookup service.
 */
public interface ICardNumberLookupService extends ILookupService {
}
