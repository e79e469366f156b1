package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the card lookup service.
 */
public interface ICardLookupService extends ILookupService {
}
