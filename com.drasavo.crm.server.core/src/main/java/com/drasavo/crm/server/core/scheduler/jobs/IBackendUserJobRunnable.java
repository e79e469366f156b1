package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Action that is run by {@link BackendUserJob}.
 */
public interface IBackendUserJobRunnable {
  /**
   * Receives the descriptor of the current run; a thrown ProcessingException is logged and passed
   * on by the job run.
   */
  void run(IJobRunDesc jobDesc) throws ProcessingException;

}
