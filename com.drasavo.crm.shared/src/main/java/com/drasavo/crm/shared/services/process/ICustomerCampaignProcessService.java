/*
 * Declares a Scout service that stores a CustomerCampaign object and reads campaigns back for a
 * person.
 */
package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.campain.CustomerCampaign;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICustomerCampaignProcessService extends IService {

  void storeCampaign(CustomerCampaign customerCampaign) throws ProcessingException;

  /**
   * Takes a person number and a Scout SearchFilter, and returns rows as Object[][] rather than
   * form data.
   */
  Object[][] getCampaigns(Long personNr, SearchFilter filter) throws ProcessingException;
}
