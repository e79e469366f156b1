package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.campain.CustomerCampaign;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Stores incoming CustomerCampaign messages and reads the campaigns of a person.
 */
public interface ICustomerCampaignProcessService extends IService {

  void storeCampaign(CustomerCampaign customerCampaign) throws ProcessingException;

  /**
   * Returns rows as Object arrays, limited by the given SearchFilter.
   */
  Object[][] getCampaigns(Long personNr, SearchFilter filter) throws ProcessingException;
}
