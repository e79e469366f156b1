package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the customer category issuing lookup service.
 */
public interface ICustomerCategoryIssuingLookupService extends ILookupService {
}
