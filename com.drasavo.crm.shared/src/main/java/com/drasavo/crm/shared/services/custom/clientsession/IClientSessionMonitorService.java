/*
 * Tracks objects identified by a number and type pair, or by a single key string for invalidation.
 * checkAndRegisterObject joins the check and the registration in one call.
 */
package com.drasavo.crm.shared.services.custom.clientsession;

import org.eclipse.scout.service.IService;

public interface IClientSessionMonitorService extends IService {

  void invalidateObject(String objectKey);

  void invalidateObject(Long objectNr, String objectType);

  void registerObject(Long objectNr, String objectType);

  boolean checkObject(Long objectNr, String objectType);

  boolean checkAndRegisterObject(Long objectNr, String objectType);

}
