/*
 * A scheduled job bound to one marketing action. MarketingActionJobFactory builds it from a stored
 * job record, and each run hands the action key, the run owner and any
 * MarketingActionJobRunArguments to IExecuteActionBaseService.executeAsJob.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.jobs.NoJobLogCleanup;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

@NoJobLogCleanup
public class MarketingActionJob extends AbstractJob {

  private final ActionKey m_actionKey;

  public MarketingActionJob(JobKey jobKey, String jobName, SeriesPattern seriesPattern, ActionKey actionKey) {
    // Registers the job under the action job type code with the given series pattern; the last
    // constructor argument is passed as null.
    super(jobKey, jobName, JobTypeCodeType.ActionJobCode.UID, seriesPattern, null);
    m_actionKey = actionKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey owner) throws ProcessingException {
    // instanceof is false for both a null argument object and a foreign type, so either case
    // reaches executeAsJob with null arguments.
    MarketingActionJobRunArguments arguments = null;
    if (jobRunDesc.getJobRunArguments() instanceof MarketingActionJobRunArguments) {
      arguments = (MarketingActionJobRunArguments) jobRunDesc.getJobRunArguments();
    }
    IExecuteActionBaseService service = SERVICES.getService(IExecuteActionBaseService.class);
    service.executeAsJob(m_actionKey, owner, arguments);

  }

}
