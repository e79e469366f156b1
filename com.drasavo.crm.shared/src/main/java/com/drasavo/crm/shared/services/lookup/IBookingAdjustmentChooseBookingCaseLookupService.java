/*
 * Service contract for choosing a booking case during adjustment, adding no methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IBookingAdjustmentChooseBookingCaseLookupService extends ILookupService {
}
