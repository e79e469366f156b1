/*
 * Declares a Scout form-data service for campaigns, with prepareCreate and create as separate
 * calls beside load, store and remove.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICampaignProcessService extends IService {

  CampaignFormData prepareCreate(CampaignFormData formData) throws ProcessingException;

  CampaignFormData create(CampaignFormData formData) throws ProcessingException;

  CampaignFormData load(CampaignFormData formData) throws ProcessingException;

  CampaignFormData store(CampaignFormData formData) throws ProcessingException;

  /**
   * As varargs, remove(1L, 2L) arrives as a two-element array and remove() as an empty one; the
   * result is an int.
   */
  int remove(Long... campaignIds) throws ProcessingException;

}
