/*
 * Loads and stores the job form and removes or reads job run, log and run-file entries. Each
 * method first checks ReadJobPermission or UpdateJobPermission for the current partition and
 * throws a VetoException when it fails, then hands the data work to IJobBaseService. Reading needs
 * only the read permission, while storing and every removal need the update permission. A store
 * also loads the previous state first and records both versions through ITimemachineBaseService.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.monitoring.IJobProcessService;
import com.drasavo.crm.shared.core.common.monitoring.JobFormData;
import com.drasavo.crm.shared.core.common.monitoring.JobFormParam;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.monitoring.ReadJobPermission;
import com.drasavo.crm.shared.core.common.monitoring.UpdateJobPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class JobProcessService extends AbstractService implements IJobProcessService {

  @Override
  public AbstractFormData load(JobFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The form data comes from DomainRegistry and is then filled in place by the base service
    // before it is returned.
    AbstractFormData formData = DomainRegistry.newFormData(JobFormData.class);
    SERVICES.getService(IJobBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    JobFormData formData = (JobFormData) abstractFormData;

    // The stored state is read before writing; once store runs, the stored data already equals the
    // new data and the change entry would show no difference. The load goes through the registered
    // IJobProcessService, so its permission check applies as well.
    JobFormParam param = DomainRegistry.newFormParam(JobFormParam.class, PartitionUid.get());
    param.setJobKey(formData.getJobKey());
    JobFormData oldFormData = (JobFormData) SERVICES.getService(IJobProcessService.class).load(param);

    // The job is stored before its notification table, and both come before the change entry, so
    // an exception in either one leaves no entry.
    SERVICES.getService(IJobBaseService.class).store(formData);
    SERVICES.getService(IJobBaseService.class).storeNotificationTable(formData);

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getJobKey());

    return formData;
  }

  @Override
  public int removeJobRunEntries(JobRunKey... jobRunKeys) throws ProcessingException {
    if (!CoreAccess.check(new UpdateJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // The count from the base service is returned unchanged; the three removal methods follow the
    // same pattern.
    return SERVICES.getService(IJobBaseService.class).removeJobRunEntries(jobRunKeys);
  }

  @Override
  public int removeJobLogEntries(JobLogKey... jobLogKeys) throws ProcessingException {
    if (!CoreAccess.check(new UpdateJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(IJobBaseService.class).removeJobLogEntries(jobLogKeys);
  }

  @Override
  public int removeJobRunFileEntries(JobRunFileKey... jobRunFileKeys) throws ProcessingException {
    if (!CoreAccess.check(new UpdateJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(IJobBaseService.class).removeJobRunFileEntries(jobRunFileKeys);
  }

  /**
   * Reading run files needs only the read permission, unlike the removals above.
   */
  @Override
  public RemoteFile[] loadJobRunFiles(JobRunFileKey... jobRunFileKeys) throws ProcessingException {
    if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    return SERVICES.getService(IJobBaseService.class).loadJobRunFiles(jobRunFileKeys);
  }
}
