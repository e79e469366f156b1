package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the action lookup service.
 */
public interface IActionLookupService extends ILookupService {
}
