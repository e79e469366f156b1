/*
 * Service contract for campaign attribute lookups with only the inherited lookup methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICampaignAttributeLookupService extends ILookupService {
}
