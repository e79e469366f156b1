package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the product overview lookup service.
 */
public interface IProductOverviewLookupService extends ILookupService {
}
