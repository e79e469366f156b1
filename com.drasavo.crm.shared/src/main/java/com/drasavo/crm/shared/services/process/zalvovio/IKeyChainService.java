/*
 * Declares a Scout service contract for a per-service key-value store. It stores, resets and lists
 * keys, reads them as Properties, and checks read and save permission separately for global and
 * custom keys. Subinterfaces each declare a MANAGED_SERVICE_ID constant.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Properties;

public interface IKeyChainService extends IService {

  int storeServiceKeyValue(String key, String value) throws ProcessingException;

  int resetServiceKeyValue(String key) throws ProcessingException;

  Object[][] getServiceKeys() throws ProcessingException;

  /**
   * This method and the four permission checks declare no ProcessingException, unlike the store,
   * reset and list methods.
   */
  Properties getServiceKeyValues();

  boolean canReadGlobalKeys();

  boolean canReadCustomKeys();

  boolean canSaveGlobalKeys();

  boolean canSaveCustomKeys();

  String getManagedServiceId();

}
