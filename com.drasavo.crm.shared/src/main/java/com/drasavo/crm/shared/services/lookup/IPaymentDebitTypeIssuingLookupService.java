package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the payment debit type issuing lookup service.
 */
public interface IPaymentDebitTypeIssuingLookupService extends ILookupService {
}
