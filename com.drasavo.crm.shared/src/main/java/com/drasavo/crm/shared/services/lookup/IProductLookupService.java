package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the product lookup service.
 */
public interface IProductLookupService extends ILookupService {
}
