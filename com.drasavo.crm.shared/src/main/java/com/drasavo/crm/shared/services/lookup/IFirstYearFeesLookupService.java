package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the first year fees lookup service.
 */
public interface IFirstYearFeesLookupService extends ILookupService {
}
