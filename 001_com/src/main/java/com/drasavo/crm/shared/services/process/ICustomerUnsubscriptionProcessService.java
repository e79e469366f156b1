package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.unsubscription.CustomerUnsubscription;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Looks up persons by name and handles unsubscription messages.
 */
public interface ICustomerUnsubscriptionProcessService extends IService {

  /**
   * Returns an array because several persons can share a name; it may also be empty.
   */
  Long[] getPersonNr(String lastName, String firstName) throws ProcessingException;

  void unsubscribeCustomer(CustomerUnsubscription customerUnsubscription) throws ProcessingException;
}
