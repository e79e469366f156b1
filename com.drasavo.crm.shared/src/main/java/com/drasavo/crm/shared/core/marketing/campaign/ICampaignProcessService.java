/*
 * Campaign form operations. prepareCreate and load take a CampaignFormParam, create and store take
 * form data and return form data, and remove accepts any number of campaign keys and returns an
 * int.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICampaignProcessService extends IService {
  AbstractFormData prepareCreate(CampaignFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CampaignFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(CampaignKey... campaignKeys) throws ProcessingException;
}
