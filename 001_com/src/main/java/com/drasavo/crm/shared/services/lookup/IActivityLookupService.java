package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the activity lookup service.
 */
public interface IActivityLookupService extends ILookupService {
}
