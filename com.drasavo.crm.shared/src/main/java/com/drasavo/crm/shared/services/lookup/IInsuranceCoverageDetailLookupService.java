package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the insurance coverage detail lookup service.
 */
public interface IInsuranceCoverageDetailLookupService extends ILookupService {
}
