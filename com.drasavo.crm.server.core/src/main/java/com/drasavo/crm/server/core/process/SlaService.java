/*
 * Runs the SLA scheduler job over open case frames and cases. It moves them into overdue or
 * escalated status once their deadline timestamps have passed, may reassign responsibility, and
 * sends contact-center notifications. It also sends early-warning notifications once a configured
 * percentage of the overdue or escalation time has elapsed. Each entity is handled under a
 * semaphore taken by getEntityLock and given back in a finally block by releaseEntitiyLock, so an
 * entity another job run already holds is skipped. calcSlaDate and calcDurationInServicetimes do
 * the deadline arithmetic by combining per-weekday service windows from loadServiceTimes with
 * public holidays, and getNextWeekday classifies each day.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineWeekday;
import com.drasavo.crm.server.core.process.serviceline.ServiceTimeBean;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.ICountryCodeProcessService;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarProcessService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.calendar.HolidayCalendarItemParser;
import org.eclipse.scout.rt.shared.services.common.calendar.HolidayItem;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SlaService extends AbstractService implements ISlaService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SlaService.class);

  @Override
  public void processSlaJob(IJobRunDesc jobRunDesc) {
    // One instant is taken here and passed to all three passes, so every deadline in a single job
    // run is compared against the same time. The three passes run in sequence.
    Date timestamp = CoreUtility.now();
    updateEscalationAndPendingStatusEntryCommunication(jobRunDesc, timestamp);
    updateEscalationAndPendingStatusCase(jobRunDesc, timestamp);
    notifyExpiryAlertCase(jobRunDesc, timestamp);
  }

  @Override
  public void updateEscalationAndPendingStatusEntryCommunication(IJobRunDesc jobRunDesc, Date timestamp) {
    CoreBinds b = new CoreBinds();
    // Selects case frames with no end event whose status is neither escalated-reaction nor done.
    // The same CoreBinds instance must both register the list with setList and apply it to the
    // query, or the bind values would not reach the statement.
    List<BsiCaseFrame> caseFrames = b.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCaseFrame.class,
            QL.
                select("*").
                from("BsiCaseFrame").
                where(
                    QL.isNull("evtEnd"),
                    QL.not(QL.in("statusUid",
                        b.setList(ProcessStatusCodeType.EscalatedReactionCode.UID, ProcessStatusCodeType.DoneCode.UID))))))
            .list();

    for (BsiCaseFrame crmCaseFrame : caseFrames) {
      // Frames without a service line are skipped entirely, so they never get a status change or a
      // notification from this pass.
      if (crmCaseFrame == null || crmCaseFrame.getServiceLineKey() == null) {
        continue;
      }
      // try getting lock
      SemaphoreToken semaphore = null;
      try {
        // A null token means the lock is vetoed because it is already held, and getEntityLock logs
        // that as info. A ProcessingException is any other acquisition failure. Both lead to
        // skipping the frame, but only the exception is logged as a warning here.
        semaphore = getEntityLock(jobRunDesc, crmCaseFrame.getKey());
      }
      catch (ProcessingException e) {
        String message = new StringBuilder("Could not get lock for case frame [")
            .append(crmCaseFrame.getKey())
            .append("] and therefore this case frame will be skipped.")
            .toString();
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
        LOG.warn(message);
        continue;
      }
      // The continue comes before the try/finally, so no release is attempted for a lock that was
      // never acquired.
      if (semaphore == null) {
        // case-frame has already a lock
        continue;
      }

      // check escalation date
      Uid newStatus = null;
      // Escalation is checked before overdue, so escalation wins when both deadlines have passed.
      // A deadline exactly equal to the timestamp counts as reached. For example, with escalation
      // at 10:00, overdue at 09:00 and a timestamp of 10:00, the result is EscalatedReaction.
      if (crmCaseFrame.getEvtEscalation() != null && crmCaseFrame.getEvtEscalation().compareTo(timestamp) <= 0) {
        newStatus = ProcessStatusCodeType.EscalatedReactionCode.UID;
      }
      else if (crmCaseFrame.getEvtOverdue() != null && crmCaseFrame.getEvtOverdue().compareTo(timestamp) <= 0) {
        newStatus = ProcessStatusCodeType.OverdueReactionCode.UID;
      }
      else {
        // Keeping the current status makes the condition below see no change, so the frame is left
        // untouched.
        newStatus = crmCaseFrame.getStatusUid();
      }

      // update status
      try {
        // Only a move into overdue-reaction or escalated-reaction leads to an update. Because the
        // new value is compared with the current status, a frame that is already overdue is not
        // reassigned or notified again on every run.
        if (newStatus != crmCaseFrame.getStatusUid() &&
            (ProcessStatusCodeType.OverdueReactionCode.UID.equals(newStatus) || ProcessStatusCodeType.EscalatedReactionCode.UID.equals(newStatus))) {
          crmCaseFrame.setStatusUid(newStatus);

          // Looks up the channel-status configuration for this service line, input channel and new
          // status. If there is none, the responsibility stays as it is, but the status is still
          // set and the notification is still sent.
          BsiServiceLineChannelStatus serviceLineChannelStatus = JPA.get(BsiServiceLineChannelStatus.class, ServiceLineChannelStatusKey.createEx(crmCaseFrame.getServiceLineKey(), crmCaseFrame.getInputChannelUid(), newStatus));

          // set responsibility of case-frame if status auto assignement is enabled
          if (serviceLineChannelStatus != null && serviceLineChannelStatus.isAutoAssigned()) {
            ProcessAuthorityDescriptor newCaseAuthority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
                serviceLineChannelStatus.getResponsibleUid(), null, serviceLineChannelStatus.getResponsibleTeamUid(), serviceLineChannelStatus.getResponsibleTeamRoleUid());

            // An authority of responsible type Editor leaves the frame's current responsibility
            // unchanged.
            if (!ProcessResponsibleCodeType.Editor.UID.equals(newCaseAuthority.getResponsibleTypeUid())) {
              // The current responsible user, the creator and the identified person are passed as
              // candidates. The calculated result overwrites all five responsibility fields of the
              // frame.
              CaseResponsibilityDescriptor responsibility = SERVICES.getService(IProcessWizardSupportService.class).calculateResponsibility(
                  newCaseAuthority, crmCaseFrame.getResponsibleUserKey(), crmCaseFrame.getCreateUserKey(), crmCaseFrame.getIdentifiedPersonKey());
              crmCaseFrame.setResponsibleUid(responsibility.getResponsibleTypeUid());
              crmCaseFrame.setResponsibleUserKey(responsibility.getUserKey());
              crmCaseFrame.setResponsibleAdvisorUid(responsibility.getAdvisorUid());
              crmCaseFrame.setResponsibleTeamUid(responsibility.getTeamUid());
              crmCaseFrame.setResponsibleTeamRoleUid(responsibility.getTeamRoleUid());
            }
          }

          // send notification
          sendSlaNotificationCaseFrame(crmCaseFrame.getKey(), newStatus);
        }
      }
      catch (Throwable e) {
        // Catching Throwable keeps one failing frame from aborting the whole loop. The failure is
        // only logged to the job and to the logger.
        String message = new StringBuilder("Error while updating escalation status of caseFrame ")
            .append(" (caseFrameNr=")
            .append(crmCaseFrame.getKey())
            .append(")")
            .toString();
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
        LOG.warn(message);
      }
      finally {
        // Runs for every frame that obtained a token, so the lock is given back even after an
        // error in the update or the notification.
        releaseEntitiyLock(jobRunDesc, semaphore, crmCaseFrame.getKey());
      }
    }
  }

  @Override
  public void updateEscalationAndPendingStatusCase(IJobRunDesc jobRunDesc, Date timestamp) {
    CoreBinds b = new CoreBinds();
    // Uses the same selection as the case-frame pass: no end event, and not escalated-reaction or
    // done.
    List<BsiCase> cases = b.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCase.class,
            QL.select("*").
                from("BsiCase").
                where(
                    QL.isNull("evtEnd"),
                    QL.not(QL.in("statusUid", b.setList(
                        ProcessStatusCodeType.EscalatedReactionCode.UID, ProcessStatusCodeType.DoneCode.UID))))))
            .list();

    for (BsiCase crmCase : cases) {
      // Unlike frames, cases are not filtered on a service line in this pass.
      if (crmCase == null) {
        continue;
      }

      // try getting lock
      SemaphoreToken semaphore = null;
      try {
        semaphore = getEntityLock(jobRunDesc, crmCase.getKey());
      }
      catch (ProcessingException e) {
        String message = new StringBuilder("Could not get lock for case [")
            .append(crmCase.getKey())
            .append("] and therefore this case will be skipped.")
            .toString();
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
        LOG.warn(message);
        continue;
      }
      if (semaphore == null) {
        // case has already a lock
        continue;
      }

      // check escalation date
      Uid newStatus = null;
      // Priority is escalated-processing, then overdue-processing, then the current step. The step
      // rule applies only while that step has no end event. For example, with no case deadline
      // reached and a step planned for 09:00 when the timestamp is 09:30, the result is
      // OverdueStep.
      if (crmCase.getEvtEscalation() != null && crmCase.getEvtEscalation().compareTo(timestamp) <= 0) {
        newStatus = ProcessStatusCodeType.EscalatedProcessingCode.UID;
      }
      else if (crmCase.getEvtOverdue() != null && crmCase.getEvtOverdue().compareTo(timestamp) <= 0) {
        newStatus = ProcessStatusCodeType.OverdueProcessingCode.UID;
      }
      else if (crmCase.getBsiCurrentCaseStep() != null && crmCase.getBsiCurrentCaseStep().getEvtEnd() == null) {
        if (crmCase.getBsiCurrentCaseStep().getEvtPlanned() != null && crmCase.getBsiCurrentCaseStep().getEvtPlanned().compareTo(timestamp) <= 0) {
          newStatus = ProcessStatusCodeType.OverdueStepCode.UID;
        }
        else if (ProcessStatusCodeType.NewEntryCode.UID.equals(crmCase.getStatusUid())) {
          newStatus = ProcessStatusCodeType.NewEntryCode.UID;
        }
        else {
          newStatus = ProcessStatusCodeType.InProgessCode.UID;
        }
      }
      else {
        // A case with no open current step keeps its status and is not updated.
        newStatus = crmCase.getStatusUid();
      }

      // update status
      try {
        // Only escalated-processing, overdue-processing and overdue-step trigger an update and a
        // notification.
        if (crmCase.getStatusUid() != newStatus &&
            (ProcessStatusCodeType.EscalatedProcessingCode.UID.equals(newStatus) ||
                ProcessStatusCodeType.OverdueProcessingCode.UID.equals(newStatus) ||
                ProcessStatusCodeType.OverdueStepCode.UID.equals(newStatus))) {
          crmCase.setStatusUid(newStatus);

          // An overdue step clears the reminder date of the case.
          if (ProcessStatusCodeType.OverdueStepCode.UID.equals(newStatus)) {
            crmCase.setEvtRemind(null);
          }

          // The process definition decides reassignment. Its escalation and overdue assignment
          // flags allow it only for the matching status, and OverdueStep never reassigns.
          BsiUcProcess process = JPA.get(BsiUcProcess.class, crmCase.getProcessUid());
          if ((process.isEscalationAssigned() && ProcessStatusCodeType.EscalatedProcessingCode.UID.equals(newStatus)) ||
              (process.isOverdueAssignement() && ProcessStatusCodeType.OverdueProcessingCode.UID.equals(newStatus))) {
            ProcessAuthorityDescriptor newCaseAuthority = null;
            if (ProcessStatusCodeType.EscalatedProcessingCode.UID.equals(newStatus)) {
              newCaseAuthority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
                  process.getEscalationResponsibleUid(), null, process.getEscalationTeamUid(), process.getEscalationTeamRoleUid());
            }
            else if (ProcessStatusCodeType.OverdueProcessingCode.UID.equals(newStatus)) {
              newCaseAuthority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
                  process.getOverdueResponsibleUid(), null, process.getOverdueTeamUid(), process.getOverdueTeamRoleUid());
            }
            // The null check covers the case where neither status branch built an authority. As
            // with frames, the Editor type leaves the responsibility unchanged.
            if (newCaseAuthority != null && !ProcessResponsibleCodeType.Editor.UID.equals(newCaseAuthority.getResponsibleTypeUid())) {
              // The new responsibility is written to the current case step, not to the case
              // itself. The step's current responsible user is one of the candidates, so an open
              // current step must exist at this point.
              CaseResponsibilityDescriptor responsibility = SERVICES.getService(IProcessWizardSupportService.class).calculateResponsibility(
                  newCaseAuthority, crmCase.getBsiCurrentCaseStep().getResponsibleUserKey(), crmCase.getCreateUserKey(), crmCase.getPersonKey());

              BsiCaseStep currentCaseStep = crmCase.getBsiCurrentCaseStep();
              currentCaseStep.setResponsibleUid(responsibility.getResponsibleTypeUid());
              currentCaseStep.setResponsibleUserKey(responsibility.getUserKey());
              currentCaseStep.setResponsibleAdvisorUid(responsibility.getAdvisorUid());
              currentCaseStep.setResponsibleTeamUid(responsibility.getTeamUid());
              currentCaseStep.setResponsibleTeamRoleUid(responsibility.getTeamRoleUid());
            }
          }

          // send notification
          sendSlaNotificationCase(crmCase.getKey(), newStatus);
        }
      }
      catch (Throwable e) {
        // The log line carries both the case number and the key so a failing case can be
        // identified. Processing then continues with the next case.
        String message = new StringBuilder("Error while updating escalation status of case #")
            .append(crmCase.getCaseNo())
            .append(" (caseNr=")
            .append(crmCase.getKey())
            .append(")")
            .toString();
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
        LOG.warn(message);
      }
      finally {
        // Gives back the case lock on every path after a successful acquisition.
        releaseEntitiyLock(jobRunDesc, semaphore, crmCase.getKey());
      }
    }
  }

  @Override
  public void notifyExpiryAlertCase(IJobRunDesc jobRunDesc, Date timestamp) {
    CoreBinds b = new CoreBinds();
    // Adds the condition that the last sent status is not escalated-processing, so a case whose
    // escalation warning is already recorded drops out of this pass.
    List<BsiCase> cases = b.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCase.class,
            QL.
                select("*").
                from("BsiCase").
                where(
                    QL.isNull("evtEnd"),
                    QL.not(QL.in("statusUid",
                        b.setList(ProcessStatusCodeType.EscalatedReactionCode.UID, ProcessStatusCodeType.DoneCode.UID))),
                    QL.ne("lastSendStatusUid", b.setUid(ProcessStatusCodeType.EscalatedProcessingCode.UID)))))
            .list();

    for (BsiCase crmCase : cases) {
      if (crmCase == null) {
        continue;
      }

      // try getting lock
      SemaphoreToken semaphore = null;
      try {
        semaphore = getEntityLock(jobRunDesc, crmCase.getKey());
      }
      catch (ProcessingException e) {
        String message = new StringBuilder("Could not get lock for case [")
            .append(crmCase.getKey())
            .append("] and therefore this case will be skipped.")
            .toString();
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
        LOG.warn(message);
        continue;
      }
      if (semaphore == null) {
        // case has already a lock
        continue;
      }

      try {
        // check escalation date
        Uid sentStatusUid = null;
        // Without a process definition no warning date is computed, sentStatusUid stays null and
        // nothing is sent.
        BsiUcProcess process = JPA.get(BsiUcProcess.class, crmCase.getProcessUid());
        if (process != null) {
          Date oveWarningDate = null, escWarningDate = null;
          // The same message is reused by both warning-date calculations below. A failure in one
          // still lets the other be evaluated.
          String message = new StringBuilder("Could not calculate SLA date for case [")
              .append(crmCase.getKey())
              .append("]")
              .toString();

          // The overdue warning is skipped once an overdue warning has been recorded. The
          // escalation warning needs no such check because the query already excludes cases with
          // escalation recorded.
          if (process.getOverdueWarningPercentage() != null &&
              !ProcessStatusCodeType.OverdueProcessingCode.UID.equals(crmCase.getLastSendStatusUid())) {
            try {
              // The warning offset is the overdue time scaled by the percentage and truncated to
              // seconds. For example, 7200 s at 75 gives 7200 × 0.75 = 5400 s. calcSlaDate then
              // lays those seconds over the service line's service times, starting at the case
              // start.
              oveWarningDate = calcSlaDate(
                  crmCase.getServiceLineKey(), crmCase.getEvtStart(),
                  (long) (process.getOverdueSec().intValue() * process.getOverdueWarningPercentage().divide(BigDecimal.valueOf(100)).doubleValue()));
            }
            catch (ProcessingException e) {
              SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, message, e);
              LOG.error(message, e);
            }
          }
          if (process.getEscalationWarningPercentage() != null) {
            try {
              escWarningDate = calcSlaDate(
                  crmCase.getServiceLineKey(), crmCase.getEvtStart(),
                  (long) (process.getEscalationSec().intValue() * process.getEscalationWarningPercentage().divide(BigDecimal.valueOf(100)).doubleValue()));
            }
            catch (ProcessingException e) {
              SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, message, e);
              LOG.error(message, e);
            }
          }

          // The escalation warning takes priority over the overdue warning when both dates have
          // been reached.
          if (escWarningDate != null && escWarningDate.compareTo(timestamp) <= 0) {
            sentStatusUid = ProcessStatusCodeType.EscalatedProcessingCode.UID;
          }
          else if (oveWarningDate != null && oveWarningDate.compareTo(timestamp) <= 0) {
            sentStatusUid = ProcessStatusCodeType.OverdueProcessingCode.UID;
          }
        }

        // A notification goes out only when the warning level differs from the last one recorded.
        // The last sent status is recorded even if sending failed, so a failed send is not retried
        // at that level.
        if (sentStatusUid != null && sentStatusUid != crmCase.getLastSendStatusUid()) {
          // send notification
          try {
            SERVICES.getService(IContactCenterNotificationService.class).sendSlaNotification(crmCase.getKey(), sentStatusUid);
          }
          catch (ProcessingException e) {
            String message = new StringBuilder("Could not send SLA notification for case [")
                .append(crmCase.getKey())
                .append("] and status [")
                .append(sentStatusUid)
                .append("].")
                .toString();
            SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, message, e);
            LOG.error(message, e);
          }

          // update case
          crmCase.setLastSendStatusUid(sentStatusUid);
        }
      }
      finally {
        // The case lock is released whether or not a warning was computed or sent.
        releaseEntitiyLock(jobRunDesc, semaphore, crmCase.getKey());
      }
    }
  }

  @Override
  public void sendSlaNotificationCase(CaseKey caseKey, Uid newStatus) throws ProcessingException {
    // Delegates directly to the contact-center service. Exceptions propagate to the caller, which
    // for the status passes is the Throwable handler.
    IContactCenterNotificationService contactCenterNotificationService = SERVICES.getService(IContactCenterNotificationService.class);
    contactCenterNotificationService.sendSlaNotification(caseKey, newStatus);
  }

  @Override
  public void sendSlaNotificationCaseFrame(CaseFrameKey caseFrameKey, Uid newStatus) throws ProcessingException {
    // Case-frame counterpart of sendSlaNotificationCase, using the same notification service with
    // a frame key.
    IContactCenterNotificationService contactCenterNotificationService = SERVICES.getService(IContactCenterNotificationService.class);
    contactCenterNotificationService.sendSlaNotification(caseFrameKey, newStatus);
  }

  /**
   * Acquires the semaphore for the entity key with a null second argument. A VetoException is
   * treated as the lock being held elsewhere: it is logged as info and null is returned. Other
   * ProcessingExceptions propagate, and the callers then skip the entity.
   */
  protected SemaphoreToken getEntityLock(IJobRunDesc jobRunDesc, IDomainRootKey key) throws ProcessingException {
    // check if other job-run has currently a lock
    SemaphoreToken result = null;
    try {
      result = SERVICES.getService(ISemaphoreBaseService.class).acquire(key, null);
    }
    catch (VetoException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, new StringBuilder(
          "Could not get lock for entity: ").append(key.getDescriptor().getName()).append(" Nr. ").append(key).toString());
    }
    return result;
  }

  /**
   * Releases by entity key. Any failure is logged as a warning and swallowed, so a release error
   * cannot break out of the callers' loops.
   */
  protected void releaseEntitiyLock(IJobRunDesc jobRunDesc, SemaphoreToken semaphore, IDomainRootKey key) {
    // release lock
    try {
      SERVICES.getService(ISemaphoreBaseService.class).release(key);
    }
    catch (Throwable e) {
      String message = new StringBuilder("Error while release entitiy lock from entity: ")
          .append(key.getDescriptor().getName())
          .append(" Nr. ")
          .append(key)
          .toString();
      SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, message);
      LOG.warn(message);
    }
  }

  @Override
  public Date calcSlaDate(ServiceLineKey serviceLineKey, Date startDate, long slaTimeSec) throws ProcessingException {
    // Walks forward day by day from startDate and subtracts each day's SLA seconds from the
    // remaining time. On the first day that offers more service time than remains, it places the
    // deadline inside that day's window.
    ServiceTimeBean serviceTimes = loadServiceTimes(serviceLineKey);

    String isoCountryCode = null;
    // The service line's country selects the holiday calendar. When that country is missing or has
    // no ISO code, the default-country parameter is used instead.
    BsiServiceLine serviceLine = JPA.get(BsiServiceLine.class, serviceLineKey);
    if (serviceLine != null && serviceLine.getCountryUid() != null) {
      isoCountryCode = SERVICES.getService(ICountryCodeProcessService.class).getCountryISOCode(serviceLine.getCountryUid());
    }

    if (StringUtility.isNullOrEmpty(isoCountryCode)) {
      isoCountryCode = SERVICES.getService(ICountryCodeProcessService.class).getCountryISOCode(PARAMETERS.get(DefaultCountryParameter.class).getValue());
    }

    // Holidays are loaded from midnight of the start date up to ten years later. Days beyond that
    // range are classified by weekday only.
    Calendar cal = Calendar.getInstance();
    cal.setTime(startDate);
    cal.add(Calendar.YEAR, 10);
    List<ICalendarItem> publicHolidays = getPublicHolidayCalendarData(isoCountryCode, DateUtility.truncDate(startDate), cal.getTime());

    long timeLeft = slaTimeSec;
    boolean firstDay = true;
    Date escalationDate = null;
    // Only the day of actualDate matters later, because it feeds the holiday and weekday lookup
    // and is recombined with each window's start time.
    Date actualDate = DateUtility.createDateTime(startDate, new Date());
    // The loop ends when a day absorbs the remaining time and timeLeft is set to -1. An SLA of 0
    // seconds still enters the loop and yields the start of the first usable window.
    while (timeLeft >= 0) {
      Uid weekday = getNextWeekday(actualDate, publicHolidays);
      long timeSLA = serviceTimes.getDurationSlaSec(weekday);

      // if it is the first day, calculate the correct duration for todays timeSLA
      if (firstDay && serviceTimes.getStartDate(weekday) != null) {
        Date startTime = DateUtility.createDateTime(startDate, serviceTimes.getStartDate(weekday));
        Date endTime = DateUtility.createDateTime(startDate, serviceTimes.getEndDate(weekday));

        if (startDate.compareTo(endTime) <= 0) {
          if (startTime.compareTo(startDate) <= 0) {
            timeSLA = timeSLA - (startDate.getTime() - startTime.getTime()) / 1000;
          }
        }
        else {
          timeSLA = 0;
        }
      }

      // add durationSLA
      if ((serviceTimes.getStartDate(weekday) != null && serviceTimes.getEndDate(weekday) != null)) {
        // The comparison is strict, so a day whose service time exactly equals the remaining time
        // is used up. For example, 25200 s left against 25200 s available leaves 0, and the
        // deadline becomes the next usable day's window start.
        if (timeSLA > timeLeft) {
          if (firstDay) {
            Date startTime = DateUtility.createDateTime(startDate, serviceTimes.getStartDate(weekday));
            if (startDate.compareTo(startTime) < 0) {
              // A start before the window opens counts from the window start. Otherwise the
              // deadline counts from startDate itself.
              escalationDate = (Date) startTime.clone();
            }
            else {
              escalationDate = (Date) startDate.clone();
            }
          }
          else {
            // Later days always begin counting at the window start of that day.
            escalationDate = DateUtility.createDateTime(actualDate, serviceTimes.getStartDate(weekday));
          }
          // The remaining seconds are added as a fraction of a day. For example, 3600 s becomes
          // 3600 / 3600 / 24 ≈ 0.0417 days, which is one hour.
          escalationDate = DateUtility.addDays(escalationDate, (timeLeft / (60.0 * 60.0)) / 24.0);
          timeLeft = -1;
        }
        else {
          if (serviceTimes.getStartDate(weekday) != null) {
            timeLeft = timeLeft - timeSLA;
          }
          // forward one day
          actualDate = DateUtility.addDays(actualDate, 1);
        }
      }
      else {
        // test next day
        actualDate = DateUtility.addDays(actualDate, 1);
      }

      // no longer the first day
      firstDay = false;
    }

    return escalationDate;
  }

  /**
   * Builds the weekday windows from the service line's weekday rows, with a missing duration
   * counting as 0. With no key, no rows, or a bean that reports no service times, it falls back to
   * round-the-clock defaults.
   */
  protected ServiceTimeBean loadServiceTimes(ServiceLineKey serviceLineKey) {
    ServiceTimeBean serviceTimes = null;
    if (serviceLineKey != null) {
      // read in SLA from application configuration
      List<BsiServiceLineWeekday> crmServiceLineWeekdays = BsiServiceLineWeekday.find(serviceLineKey, null);
      if (crmServiceLineWeekdays != null && crmServiceLineWeekdays.size() > 0) {
        serviceTimes = new ServiceTimeBean();
        for (BsiServiceLineWeekday crmServiceLineWeekday : crmServiceLineWeekdays) {
          serviceTimes.setDurationSlaSec(crmServiceLineWeekday.getWeekdayUid(), NumberUtility.nvl(crmServiceLineWeekday.getSlaDurationSec(), 0l));
          serviceTimes.setStartDate(crmServiceLineWeekday.getWeekdayUid(), crmServiceLineWeekday.getEvtFrom());
          serviceTimes.setEndDate(crmServiceLineWeekday.getWeekdayUid(), crmServiceLineWeekday.getEvtTo());
        }
      }
    }

    if (serviceTimes == null || serviceTimes.hasNoServiceTimes()) {
      serviceTimes = new ServiceTimeBean();
      // Each Day gets 86400 s and a window of 00:00:00–23:59:59.
      for (WeekdayCodeType.Day day : WeekdayCodeType.Day.values()) {
        serviceTimes.setDurationSlaSec(day.getUid(), new Long(60 * 60 * 24));

        GregorianCalendar cal = new GregorianCalendar();
        // The 1970 date only carries the time of day. Callers combine it with a real date through
        // createDateTime.
        cal.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        serviceTimes.setStartDate(day.getUid(), cal.getTime());

        cal.set(1970, Calendar.JANUARY, 1, 23, 59, 59);
        serviceTimes.setEndDate(day.getUid(), cal.getTime());
      }
    }
    return serviceTimes;
  }

  /**
   * Loads the holiday file for the ISO code and parses the items that fall within the range. A
   * missing file or an IOException yields an empty list, which means no holidays are counted.
   */
  protected List<ICalendarItem> getPublicHolidayCalendarData(String isoCountryCode, Date startDate, Date endDate) throws ProcessingException {
    RemoteFile rf = SERVICES.getService(IPublicHolidayCalendarProcessService.class).getHolidayFileForISOCountryCode(isoCountryCode);
    List<ICalendarItem> resultList = new ArrayList<ICalendarItem>();
    try {
      if (rf != null && rf.hasContent() && rf.getDecompressedInputStream() != null) {
        HolidayCalendarItemParser holidayCalendarItemParser = new HolidayCalendarItemParser(rf.getDecompressedInputStream(), rf.getName());
        // The current thread's locale is passed to the holiday parser.
        ICalendarItem[] items = holidayCalendarItemParser.getItems(LocaleThreadLocal.get(), startDate, endDate);
        resultList = Arrays.asList(items);
      }
    }
    catch (IOException e) {
      LOG.error("something went wrong during loading the file", e);
    }
    return resultList;
  }

  /**
   * A day matching the start day of any HolidayItem is a public holiday, and only the start day of
   * each item is compared. Otherwise the Calendar weekday (Sunday 1, Monday 2) is shifted to a
   * Monday-based index. For example, Sunday gives (1 − 2 + 7) % 7 = 6, Monday 0 and Saturday 5.
   */
  protected Uid getNextWeekday(Date weekday, List<ICalendarItem> publicHolidays) {
    for (ICalendarItem item : publicHolidays) {
      if (item instanceof HolidayItem) {
        if (DateUtility.isSameDay(((HolidayItem) item).getStart(), weekday)) {
          return WeekdayCodeType.PublicHolidayCode.UID;
        }
      }
    }
    return WeekdayCodeType.Day.getDay((DateUtility.getWeekday(weekday) - Calendar.MONDAY + 7) % 7).getUid();

  }

  @Override
  public Long calcDurationInServicetimes(ServiceLineKey serviceLineKey, Date fromDate, Date toDate) throws ProcessingException {
    // This is the raw elapsed seconds. It is returned unchanged when there is no service line.
    // Both dates must be non-null.
    Long duration = (toDate.getTime() - fromDate.getTime()) / 1000;

    if (serviceLineKey == null) {
      return duration;
    }

    ServiceTimeBean serviceTimes = loadServiceTimes(serviceLineKey);

    String isoCountryCode = "";
    BsiServiceLine serviceLine = JPA.get(BsiServiceLine.class, serviceLineKey);
    if (serviceLine != null && serviceLine.getCountryUid() != null) {
      isoCountryCode = SERVICES.getService(ICountryCodeProcessService.class).getCountryISOCode(serviceLine.getCountryUid());
    }
    if (StringUtility.isNullOrEmpty(isoCountryCode)) {
      isoCountryCode = SERVICES.getService(ICountryCodeProcessService.class).getCountryISOCode(PARAMETERS.get(DefaultCountryParameter.class).getValue());
    }

    // Holidays are loaded only for the days between the truncated from and to dates.
    List<ICalendarItem> publicHolidays = getPublicHolidayCalendarData(isoCountryCode, DateUtility.truncDate(fromDate), DateUtility.truncDate(toDate));

    Date actualDate = fromDate;

    Long durationDuringServiceTimes = (long) 0;
    boolean firstDay = true;
    // The loop steps one day at a time. After the first day, actualDate is midnight, so later days
    // count their full windows. A fromDate at or after toDate returns 0.
    while (actualDate.before(toDate)) {
      Uid weekday = getNextWeekday(actualDate, publicHolidays);

      if (serviceTimes.getStartDate(weekday) != null && serviceTimes.getEndDate(weekday) != null) {
        Date startSlaTime = DateUtility.createDateTime(actualDate, serviceTimes.getStartDate(weekday));
        Date endSlaTime = DateUtility.createDateTime(actualDate, serviceTimes.getEndDate(weekday));

        if (firstDay) {
          // On the first day, an interval starting inside or after the window counts only from
          // actualDate. Example with a window of 08:00–17:00: from Monday 10:00 to Tuesday 12:00
          // adds 25200 s on Monday and 14400 s on Tuesday, for a total of 39600 s.
          if (actualDate.after(startSlaTime)) {
            if (toDate.before(endSlaTime)) {
              //full interval is inside service times
              durationDuringServiceTimes = durationDuringServiceTimes + (toDate.getTime() - actualDate.getTime()) / 1000;
              // The interval ends before the window closes, so the rest of the days need no
              // counting.
              return durationDuringServiceTimes;
            }
            else {
              //only the rest of the service time of this day counts
              if (actualDate.before(endSlaTime)) {
                // A start after the window end adds nothing for that day.
                durationDuringServiceTimes = durationDuringServiceTimes + (endSlaTime.getTime() - actualDate.getTime()) / 1000;
              }
            }
          }
          else {
            //calculation interval starts before the service times
            if (toDate.before(startSlaTime)) {
              //calculation interval is fully outside of the servicetimes
              return durationDuringServiceTimes;
            }
            else if (toDate.before(endSlaTime)) {
              //calculation interval starts before servicetimes and ends inside serviceInterval
              durationDuringServiceTimes = durationDuringServiceTimes + (toDate.getTime() - startSlaTime.getTime()) / 1000;
              // The interval runs from the window start to toDate, and the early return ends the
              // walk.
              return durationDuringServiceTimes;
            }
            else {
              //calculation interval starts before servicetimes and ends after servicetimes
              durationDuringServiceTimes = durationDuringServiceTimes + (endSlaTime.getTime() - startSlaTime.getTime()) / 1000;
            }
          }
        }
        else {
          //all without first day
          if (toDate.before(startSlaTime)) {
            //calculation interval ends before the serviceTimes
            return durationDuringServiceTimes;
          }
          else if (toDate.before(endSlaTime)) {
            // The interval ends inside this day's window, so it counts only from the window start
            // to toDate.
            durationDuringServiceTimes = durationDuringServiceTimes + (toDate.getTime() - startSlaTime.getTime()) / 1000;
            return durationDuringServiceTimes;
          }
          else {
            // A day fully covered by the interval adds its whole window length.
            durationDuringServiceTimes = durationDuringServiceTimes + (endSlaTime.getTime() - startSlaTime.getTime()) / 1000;
          }
        }
        // forward one day
        actualDate = DateUtility.truncDate(DateUtility.addDays(actualDate, 1));
      }
      else {
        // test next day
        actualDate = DateUtility.truncDate(DateUtility.addDays(actualDate, 1));
      }
      // Reset on every iteration, so the first-day rules apply only to the day containing
      // fromDate, even when that day had no window.
      firstDay = false;
    }
    // Reached when stepping passes toDate, for example when toDate falls on a day without a
    // window.
    return durationDuringServiceTimes;
  }
}
