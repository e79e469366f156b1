package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the payment type lookup service.
 */
public interface IPaymentTypeLookupService extends ILookupService {
}
