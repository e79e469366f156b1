package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company address type not used lookup service.
 */
public interface ICompanyAddressTypeNotUsedLookupService extends ILookupService {
}
