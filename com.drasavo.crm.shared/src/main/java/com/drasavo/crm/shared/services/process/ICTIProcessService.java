package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.model.cti.ContactInfo;

import org.eclipse.scout.service.IService;

/**
 * Service for CTI telephony: placing calls and checking the connection.
 */
public interface ICTIProcessService extends IService {
  /**
   * Dials the given number for the given contact; no checked exception is declared.
   */
  public void call(ContactInfo target, String number);

  /**
   * Checks if the connection to the CTI is established and tries to
   * reconnect on demand.
   * 
   * @return true if connected or connection successfully established
   */
  public boolean reconnect();

}
