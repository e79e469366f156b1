package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the second classification lookup service.
 */
public interface IClassification2LookupService extends ILookupService {
}
