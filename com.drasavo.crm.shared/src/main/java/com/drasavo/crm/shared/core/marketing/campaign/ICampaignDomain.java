package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Campaign domain.
 */
public interface ICampaignDomain extends IDomain {
}
