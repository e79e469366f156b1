/*
 * Stand-in for the framework's exception handler service contract, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.exceptionhandler;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExceptionHandlerService extends IService {

  void handleException(ProcessingException pe);
}
