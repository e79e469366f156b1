/*
 * Declares the server service contract for creating a global key string, which may fail with
 * ProcessingException.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IGlobalKeyBaseService extends IServerService {

  String createGlobalKey() throws ProcessingException;

}
