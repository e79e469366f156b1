package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the activity list box lookup service.
 */
public interface IActivityListboxLookupService extends ILookupService {
}
