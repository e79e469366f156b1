package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the next year fees lookup service.
 */
public interface INextYearFeesLookupService extends ILookupService {
}
