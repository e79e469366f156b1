/*
 * Service contract for Adv customer id lookups, adding nothing to ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAdvCustomerIdLookupService extends ILookupService {
}
