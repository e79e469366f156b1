/*
 * Lookup service contract that DeliveryLookupCall names as its service.
 */
package com.drasavo.crm.shared.core.business.delivery;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IDeliveryLookupService extends ILookupService {
}
