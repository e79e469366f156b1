package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the delivery option lookup service.
 */
public interface IDeliveryOptionLookupService extends ILookupService {
}
