package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the action-in-campaign lookup service.
 */
public interface IActionInCampaignLookupService extends ILookupService {
}
