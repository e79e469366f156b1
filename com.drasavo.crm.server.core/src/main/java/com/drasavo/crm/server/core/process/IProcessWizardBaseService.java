/*
 * Service contract that removes or closes process cases by key.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessWizardBaseService extends IService {

  /**
   * closeOnly chooses closing over removal for all given keys and returns an int count.
   */
  int remove(boolean closeOnly, CaseKey... keys) throws ProcessingException;

}
