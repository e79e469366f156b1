package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the insurance companies lookup service.
 */
public interface IInsuranceCompaniesLookupService extends ILookupService {
}
