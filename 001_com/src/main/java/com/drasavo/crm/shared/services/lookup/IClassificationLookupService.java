package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the classification lookup service.
 */
public interface IClassificationLookupService extends ILookupService {
}
