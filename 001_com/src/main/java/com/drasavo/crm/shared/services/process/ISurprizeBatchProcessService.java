package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Batch service with no arguments and no result. It only reports failure by throwing.
 */
public interface ISurprizeBatchProcessService extends IService{
  void execute() throws ProcessingException;
}
