/*
 * Declares a Scout service that finds person numbers by name and unsubscribes a customer described
 * by a CustomerUnsubscription object.
 */
package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.rest.kafka.unsubscription.CustomerUnsubscription;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomerUnsubscriptionProcessService extends IService {

  /**
   * Returns a Long[] for a last and first name, so callers must handle any number of matches,
   * including none.
   */
  Long[] getPersonNr(String lastName, String firstName) throws ProcessingException;

  void unsubscribeCustomer(CustomerUnsubscription customerUnsubscription) throws ProcessingException;
}
