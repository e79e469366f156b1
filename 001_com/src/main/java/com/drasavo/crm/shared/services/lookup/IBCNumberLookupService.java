package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the BC number lookup service.
 */
public interface IBCNumberLookupService extends ILookupService {
}
