package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Runs an archive pass with no arguments.
 */
public interface IArchiveExecutorService extends IService {

  void execute() throws ProcessingException;

}
