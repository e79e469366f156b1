/*
 * Lookup service contract for payments; it adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPaymentLookupService extends ILookupService {
}
