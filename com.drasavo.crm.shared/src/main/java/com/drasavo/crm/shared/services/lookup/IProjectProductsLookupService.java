package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the project products lookup service.
 */
public interface IProjectProductsLookupService extends ILookupService {
}
