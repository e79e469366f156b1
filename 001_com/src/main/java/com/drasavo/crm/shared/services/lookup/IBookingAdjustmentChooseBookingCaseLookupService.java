package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the booking case choice in booking adjustment.
 */
public interface IBookingAdjustmentChooseBookingCaseLookupService extends ILookupService {
}
