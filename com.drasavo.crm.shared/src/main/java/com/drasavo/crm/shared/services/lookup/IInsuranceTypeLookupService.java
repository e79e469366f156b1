package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the insurance type lookup service.
 */
public interface IInsuranceTypeLookupService extends ILookupService {
}
