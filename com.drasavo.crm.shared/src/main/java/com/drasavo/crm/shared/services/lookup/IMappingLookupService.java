package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the mapping lookup service.
 */
public interface IMappingLookupService extends ILookupService {
}
