package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the customer identification related persons lookup service.
 */
public interface ICustomerIdentificationRelatedPersonsLookupService extends ILookupService {
}
