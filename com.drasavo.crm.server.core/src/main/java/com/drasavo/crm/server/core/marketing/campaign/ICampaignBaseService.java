/*
 * Defines the campaign form lifecycle. An existing campaign is loaded into form data, or a new one
 * is prepared. It is then created or stored from that data. Removal takes a force flag and any
 * number of campaign keys.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICampaignBaseService extends IService {

  void load(CampaignFormParam formParam, AbstractFormData dto) throws ProcessingException;

  void prepareCreate(CampaignFormParam formParam, AbstractFormData dto) throws ProcessingException;

  void create(AbstractFormData dto) throws ProcessingException;

  void store(AbstractFormData dto) throws ProcessingException;

  int remove(boolean force, CampaignKey... keys) throws ProcessingException;

}
