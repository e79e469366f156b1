package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the city lookup service.
 */
public interface ICityLookupService extends ILookupService {
}
