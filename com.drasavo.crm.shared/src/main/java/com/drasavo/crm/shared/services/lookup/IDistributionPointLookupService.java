package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the distribution point lookup service.
 */
public interface IDistributionPointLookupService extends ILookupService {
}
