/*
 * Lookup service interface that CampaignLookupCall names as its configured service.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICampaignLookupService extends ILookupService {
}
