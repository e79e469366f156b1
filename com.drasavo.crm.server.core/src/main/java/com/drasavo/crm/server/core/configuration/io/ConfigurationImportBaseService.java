/*
 * Schedules a configuration import as a backend user job rather than running it in the calling
 * request. importConfiguration gets the job key for the import job code, wraps the form data in a
 * runnable and asks the scheduler to run it now, then stores on that same form data whether
 * scheduling succeeded. When the scheduler calls the runnable, it builds a super user server job
 * whose body creates a new ConfigurationImportSession, passes it the job run descriptor and
 * imports the stored form data.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.BackendUserJobRunArguments;
import com.drasavo.crm.server.core.scheduler.jobs.IBackendUserJobRunnable;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationImportFormData;
import com.drasavo.crm.shared.core.scheduler.jobs.BackendUserJobCodeType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Base service that schedules a backend user job which imports a configuration within a super user job.
 */
public class ConfigurationImportBaseService extends AbstractService implements IConfigurationImportBaseService {

  @Override
  public void importConfiguration(AbstractFormData abstractFormData) throws ProcessingException {
    // The caller must pass a ConfigurationImportFormData; any other form data type fails here with
    // a ClassCastException before anything is scheduled.
    ConfigurationImportFormData formData = (ConfigurationImportFormData) abstractFormData;

    // schedule the job now
    JobKey jobKey = SERVICES.getService(IJobBaseService.class).getOrCreateBackendUserJobKey(BackendUserJobCodeType.ConfigurationImportJobCode.UID);

    BackendUserJobRunArguments args = new BackendUserJobRunArguments();
    args.setRunnable(new ConfigurationImportBackendUserJobRunanble(formData));
    // The scheduled flag is written back onto the caller's form data object, so callers read the
    // outcome from the object they passed in.
    boolean scheduled = SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(jobKey, args);
    formData.setImportScheduled(scheduled);
  }

  protected static class ConfigurationImportBackendUserJobRunanble implements IBackendUserJobRunnable {

    /**
     * Kept as the same instance that was passed in, and read only when the job runs.
     */
    private final ConfigurationImportFormData m_formData;

    private ConfigurationImportBackendUserJobRunanble(ConfigurationImportFormData formData) {
      m_formData = formData;
    }

    public ConfigurationImportFormData getConfigurationImportFormData() {
      return m_formData;
    }

    @Override
    public void run(final IJobRunDesc jobRunDesc) throws ProcessingException {
      // The session is created inside the job body, so each run imports with a fresh session tied
      // to this run's descriptor.
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("import configuration job", new ISuperUserJobFactory.JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          ConfigurationImportSession session = new ConfigurationImportSession();
          session.setJobRunDesc(jobRunDesc);
          session.importConfiguration(getConfigurationImportFormData());

          return Status.OK_STATUS;
        }
      });

      job.runNow(null);
      // Calls throwOnError after runNow so that an error raised by the job can reach the
      // scheduler's caller.
      job.throwOnError();
    }

  }
}
