/*
 * Service contract for action-in-campaign lookups with only the inherited lookup methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IActionInCampaignLookupService extends ILookupService {
}
