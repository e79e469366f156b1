/*
 * Joins the shared campaign domain contract with the server-side domain contract.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignDomain;

public interface ICampaignServerDomain extends ICampaignDomain, IServerDomain {
}
