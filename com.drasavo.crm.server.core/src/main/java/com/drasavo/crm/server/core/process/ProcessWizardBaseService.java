/*
 * Deletes cases by running RemoveProcessWizardSemaphoreRunnable for the given keys inside the
 * semaphore service, and returns how many of them the runnable actually removed; null or empty
 * input returns 0 without touching the semaphore.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessWizardBaseService extends AbstractService implements IProcessWizardBaseService {

  @Override
  public int remove(boolean force, CaseKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }
    RemoveProcessWizardSemaphoreRunnable r = new RemoveProcessWizardSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, keys);
    return r.getExecutionCounter();
  }
}
