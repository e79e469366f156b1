package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the insurance decision lookup service.
 */
public interface IInsuranceDecisionLookupService extends ILookupService {
}
