/*
 * Lookup service contract that BusinessCustomerLookupCall names as its configured service.
 */
package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IBusinessCustomerLookupService extends ILookupService {
}
