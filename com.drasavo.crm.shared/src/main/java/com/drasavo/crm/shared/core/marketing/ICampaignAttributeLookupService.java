/*
 * Adds nothing to ILookupService; CampaignAttributeLookupCall names it as its service.
 */
package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICampaignAttributeLookupService extends ILookupService {
}
