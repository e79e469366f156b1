/*
 * Server operations on jobs: loading and storing the job form, deleting run, log and run-file
 * entries by key, and fetching the run files themselves as remote files.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

/**
 * Service of the job process (implemented by JobProcessService).
 */
public interface IJobProcessService extends IService {
  AbstractFormData load(JobFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The remove methods take any number of keys, so one entry or many can be deleted in a single
   * call.
   */
  int removeJobRunEntries(JobRunKey... jobRunKeys) throws ProcessingException;

  int removeJobLogEntries(JobLogKey... jobLogKeys) throws ProcessingException;

  int removeJobRunFileEntries(JobRunFileKey... jobRunFileKeys) throws ProcessingException;

  RemoteFile[] loadJobRunFiles(JobRunFileKey... jobRunFileKeys) throws ProcessingException;
}
