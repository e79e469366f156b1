package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the opportunity effect lookup service.
 */
public interface IOpportunityEffectLookupService extends ILookupService {
}
