/*
 * Backs the configuration export in two steps. prepareExportConfiguration builds the tree of
 * exportable items from a new export session and puts its top-level nodes into the form data.
 * exportConfiguration does not export directly but schedules a backend user job whose runnable
 * later runs the export as a super user, stores the resulting file with the job and reports
 * failures through the job. The form data records only whether scheduling succeeded.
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
import com.drasavo.crm.shared.core.configuration.io.ConfigurationExportFormData;
import com.drasavo.crm.shared.core.scheduler.jobs.BackendUserJobCodeType;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ConfigurationExportBaseService extends AbstractService implements IConfigurationExportBaseService {

  @Override
  public void prepareExportConfiguration(AbstractFormData formData0) throws ProcessingException {
    ConfigurationExportFormData formData = (ConfigurationExportFormData) formData0;

    ConfigurationExportSession session = new ConfigurationExportSession();

    TreeNodeData rootNode = session.prepareExport();

    // The session's root node itself is not shown; only its children become the roots of the
    // selectable tree.
    formData.getExportItems().setRoots(rootNode.getChildNodes());
  }

  @Override
  public void exportConfiguration(AbstractFormData formData0) throws ProcessingException {
    ConfigurationExportFormData formData = (ConfigurationExportFormData) formData0;

    // The job key is looked up or created for the configuration export job code, so repeated
    // exports reuse the same job entry.
    JobKey jobKey = SERVICES.getService(IJobBaseService.class).getOrCreateBackendUserJobKey(BackendUserJobCodeType.ConfigurationExportJobCode.UID);

    BackendUserJobRunArguments args = new BackendUserJobRunArguments();
    args.setRunnable(new ConfigurationExportBackendUserJobRunanble(formData));

    // The returned flag tells the caller whether the job was actually scheduled.
    boolean scheduled = SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(jobKey, args);
    formData.setExportScheduled(scheduled);
  }

  /**
   * Holds the form data captured at request time so the export later runs with the selections made
   * when the job was scheduled.
   */
  protected static class ConfigurationExportBackendUserJobRunanble implements IBackendUserJobRunnable {

    private final ConfigurationExportFormData m_formData;

    private ConfigurationExportBackendUserJobRunanble(ConfigurationExportFormData formData) {
      m_formData = formData;
    }

    public ConfigurationExportFormData getConfigurationExportFormData() {
      return m_formData;
    }

    @Override
    public void run(final IJobRunDesc jobRunDesc) throws ProcessingException {
      // The export runs inside a super-user server job, with a new session tied to the scheduler
      // run so its log messages go to that run.
      ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("export configuration job", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          ConfigurationExportSession session = new ConfigurationExportSession();
          session.setJobRunDesc(jobRunDesc);
          File file = session.exportConfiguration(getConfigurationExportFormData());
          SERVICES.getService(ISchedulerBaseService.class).storeJobFile(jobRunDesc, file);

          return Status.OK_STATUS;
        }
      });

      // runNow executes the job immediately and throwOnError rethrows any failure, so errors reach
      // the scheduler instead of being lost in the job status.
      job.runNow(null);
      job.throwOnError();
    }
  }
}
