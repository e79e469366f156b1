package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the product structure lookup service.
 */
public interface IProductStructureLookupService extends ILookupService {
}
