/*
 * Guards the marketing calendar reads by checking a read permission for the current partition,
 * then forwarding the arguments unchanged to the calendar base service. The two campaign methods
 * require the campaign read permission, and the two action methods require the action read
 * permission. A failed check throws a localized veto before any query runs.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.marketing.IMarketingCalendarProcessService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ReadActionPermission;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.ReadCampaignPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MarketingCalendarProcessService extends AbstractService implements IMarketingCalendarProcessService {

  @Override
  public Object[][] loadCampaignResourceTable(CampaignKey... campaignKey) throws ProcessingException {
    // quickCheck takes the permission class and the partition instead of a permission instance
    // built for the check.
    if (!CoreAccess.quickCheck(ReadCampaignPermission.class, PartitionUid.get())) throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    return SERVICES.getService(IMarketingCalendarBaseService.class).loadCampaignResourceTable(campaignKey);
  }

  @Override
  public Object[][] loadCampaignActivityMap(CampaignKey... campaignKey) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadCampaignPermission.class, PartitionUid.get())) throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    return SERVICES.getService(IMarketingCalendarBaseService.class).loadCampaignActivityMap(campaignKey);
  }

  @Override
  public Object[][] loadActionResourceTable(CampaignKey campaignKey) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadActionPermission.class, PartitionUid.get())) throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    return SERVICES.getService(IMarketingCalendarBaseService.class).loadActionResourceTable(campaignKey);
  }

  @Override
  public Object[][] loadActionActivityMap(ActionKey... actionKey) throws ProcessingException {
    // The key array is passed on as is; the base service returns no rows for a null or empty
    // array.
    if (!CoreAccess.quickCheck(ReadActionPermission.class, PartitionUid.get())) throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    return SERVICES.getService(IMarketingCalendarBaseService.class).loadActionActivityMap(actionKey);
  }
}
