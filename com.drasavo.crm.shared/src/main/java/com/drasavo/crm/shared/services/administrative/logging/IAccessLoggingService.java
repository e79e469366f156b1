package com.drasavo.crm.shared.services.administrative.logging;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service that records who accessed which resource, and from which IP.
 */
public interface IAccessLoggingService extends IService {

  /**
   * Register access to the current server only if configuration file specifies
   * 
   * @param userName
   *          the user accessing to the application
   * @param ip
   *          the ip from the client that is accessing the application
   * @param resource
   *          any information that could be useful to understand the accessed resource, it is possible the _X_ tags as for example ApplicationLogger
   * @throws ProcessingException
   */
  void registerAccessLog(String userName, String ip, String resource) throws ProcessingException;

}
