/*
 * Declares a single execute call with no arguments and no result.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IArchiveExecutorService extends IService {

  void execute() throws ProcessingException;

}
