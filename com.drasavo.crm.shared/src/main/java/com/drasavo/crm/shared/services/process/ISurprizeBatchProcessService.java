/*
 * Declares a service with one execute call that takes no arguments, returns nothing and may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISurprizeBatchProcessService extends IService{
  void execute() throws ProcessingException;
}
