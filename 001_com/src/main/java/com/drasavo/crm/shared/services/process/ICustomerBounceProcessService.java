package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.bounce.CustomerBounce;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Handles one CustomerBounce message per call; failures are reported as ProcessingException.
 */
public interface ICustomerBounceProcessService extends IService {

  void bounceCustomer(CustomerBounce customerBounce) throws ProcessingException;
}
