/*
 * Declares a Scout service with one call that handles a CustomerBounce object, returns nothing and
 * reports failure by ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.bounce.CustomerBounce;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomerBounceProcessService extends IService {

  void bounceCustomer(CustomerBounce customerBounce) throws ProcessingException;
}
