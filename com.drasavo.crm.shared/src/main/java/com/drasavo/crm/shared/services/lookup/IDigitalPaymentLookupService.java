package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the digital payment lookup service.
 */
public interface IDigitalPaymentLookupService extends ILookupService {
}
