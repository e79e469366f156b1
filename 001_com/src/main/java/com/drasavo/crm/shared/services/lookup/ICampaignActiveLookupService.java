package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the active campaign lookup service.
 */
public interface ICampaignActiveLookupService extends ILookupService {
}
