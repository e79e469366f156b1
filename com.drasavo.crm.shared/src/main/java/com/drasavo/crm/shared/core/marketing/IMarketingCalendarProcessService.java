/*
 * Service contract for loading marketing calendar data as untyped Object[][] tables.
 */
package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.service.IService;

public interface IMarketingCalendarProcessService extends IService {
  Object[][] loadCampaignResourceTable(CampaignKey... campaignKey) throws ProcessingException;

  Object[][] loadCampaignActivityMap(CampaignKey... campaignKey) throws ProcessingException;

  /**
   * Takes exactly one CampaignKey, while the other three loaders accept any number of keys through
   * varargs, including none.
   */
  Object[][] loadActionResourceTable(CampaignKey campaignKey) throws ProcessingException;

  Object[][] loadActionActivityMap(ActionKey... actionKey) throws ProcessingException;
}
