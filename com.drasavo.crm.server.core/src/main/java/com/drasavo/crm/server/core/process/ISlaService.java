package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * <h3>ISlaService</h3> Process Service handling Sla information for Processes
 *
 */
public interface ISlaService extends IService {

  /**
   * Entry point called by the scheduler with the current job run.
   */
  void processSlaJob(IJobRunDesc jobRunDesc);

  /**
   * lastRunDate bounds the changes handled since the previous run.
   */
  void updateEscalationAndPendingStatusCase(IJobRunDesc jobRunDesc, Date lastRunDate);

  void updateEscalationAndPendingStatusEntryCommunication(IJobRunDesc jobRunDesc, Date lastRunDate);

  /**
   * Calculates the SLA date for a service line from the start date and a response time given in service time.
   */
  Date calcSlaDate(ServiceLineKey serviceLineKey, Date startDate, long responseTimeServiceMs) throws ProcessingException;

  /**
   * alertTypeKey selects the kind of notification sent.
   */
  void sendSlaNotificationCase(CaseKey key, Uid alertTypeKey) throws ProcessingException;

  void sendSlaNotificationCaseFrame(CaseFrameKey key, Uid alertTypeKey) throws ProcessingException;

  /**
   * lastRunDate bounds which expiries are reported.
   */
  void notifyExpiryAlertCase(IJobRunDesc jobRunDesc, Date lastRunDate);

  /**
   * Calculates the duration in service time of a service line between two dates.
   */
  Long calcDurationInServicetimes(ServiceLineKey serviceLineKey, Date startDate, Date endDate) throws ProcessingException;

}
