package com.drasavo.crm.server.core;

import org.eclipse.scout.service.IService;

/**
 * Marker interface for server services.
 */
public interface IServerService extends IService {

}
