/*
 * Schedules and runs one interfaces processor as a job. On each run it asks the interfaces service
 * to execute the processor whose Uid the job holds.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.interfaces.IInterfacesBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class InterfacesJob extends AbstractJob {

  /**
   * Every instance uses the interfaces job type, whatever processor it runs.
   */
  private static final Uid JOB_TYPE_UID = JobTypeCodeType.InterfacesJobCode.UID;
  private Uid m_interfacesProcessorUid;

  /**
   * The job key is built from the numeric id, and the fourth superclass argument is passed as
   * null.
   */
  public InterfacesJob(long jobId, String jobName, Uid interfacesProcessorUid, SeriesPattern defaultSeriesPattern) {
    super(JobKey.create(jobId), jobName, JOB_TYPE_UID, null, defaultSeriesPattern);
    setInterfacesProcessorUid(interfacesProcessorUid);
  }

  /**
   * The processor Uid is read at run time, so a call to the setter before a run changes which
   * processor that run executes. It is wrapped in a one-element array because the service accepts
   * several Uids.
   */
  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    IInterfacesBaseService service = SERVICES.getService(IInterfacesBaseService.class);
    service.runInterfacesProcessors(new Uid[]{getInterfacesProcessorUid()}, jobRunDesc);
  }

  public Uid getInterfacesProcessorUid() {
    return m_interfacesProcessorUid;
  }

  public void setInterfacesProcessorUid(Uid interfacesProcessorUid) {
    m_interfacesProcessorUid = interfacesProcessorUid;
  }
}
