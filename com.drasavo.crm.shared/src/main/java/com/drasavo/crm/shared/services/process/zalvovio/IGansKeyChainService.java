/*
 * Binds the key-chain contract to the managed service id GANS, exposed as a shared constant.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

public interface IGansKeyChainService extends IKeyChainService {

  public static final String MANAGED_SERVICE_ID = "GANS";

}
