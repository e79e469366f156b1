package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company main customer lookup service.
 */
public interface ICompanyMainCustomerLookupService extends ILookupService {
}
