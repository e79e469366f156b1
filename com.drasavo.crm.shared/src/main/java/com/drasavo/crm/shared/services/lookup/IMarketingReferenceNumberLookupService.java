package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the marketing reference number lookup service.
 */
public interface IMarketingReferenceNumberLookupService extends ILookupService {
}
