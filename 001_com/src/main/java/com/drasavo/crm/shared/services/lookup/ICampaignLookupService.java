package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the campaign lookup service.
 */
public interface ICampaignLookupService extends ILookupService {
}
