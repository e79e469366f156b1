package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the card account lookup service.
 */
public interface ICardAccountLookupService extends ILookupService {
}
