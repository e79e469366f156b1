/*
 * Service contract that returns configuration as a string-keyed map; a JNDI NamingException may
 * propagate to callers.
 */
package com.drasavo.crm.shared.services.rabbitmq;

import org.eclipse.scout.service.IService;

import java.util.Map;

import javax.naming.NamingException;

public interface IRabbitmqService extends IService {

  Map<String, Object> getConfigurationInfo() throws NamingException;

}
