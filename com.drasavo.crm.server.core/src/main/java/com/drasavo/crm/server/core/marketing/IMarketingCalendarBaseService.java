/*
 * Declares the loads behind a marketing calendar, each returning rows as Object[][]: resource
 * tables and activity maps for any number of campaign keys, action resources for one campaign, and
 * activity maps for given action keys.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMarketingCalendarBaseService extends IServerService{

  Object[][] loadCampaignResourceTable(CampaignKey... campaignKeys) throws ProcessingException;

  Object[][] loadCampaignActivityMap(CampaignKey... campaignKeys) throws ProcessingException;

  Object[][] loadActionResourceTable(CampaignKey campaignKey) throws ProcessingException;

  Object[][] loadActionActivityMap(ActionKey... actionKeys) throws ProcessingException;

}
