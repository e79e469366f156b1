/*
 * Assigns a responsible user or team, or a default process, to a batch of cases or case frames,
 * and prefills the assignment form. load copies the keys from the parameter and preselects a team
 * when all open records share exactly one responsible team. storeResponsible and storeProcess hand
 * off to per-kind helpers that lock one record at a time through the semaphore service, change the
 * entity, release the lock in a finally block and count the changes. The count comes back in a
 * fresh form data object. isUserOrUserTeamResponsableForCase decides from the case status and the
 * current step's responsible fields.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonStepData;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormData;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignCaseBaseService extends AbstractService implements IAssignCaseBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AssignCaseBaseService.class);

  @Override
  public void load(AssignCaseFormParam param, AbstractFormData formData0, boolean acquireLock) throws ProcessingException {
    // The caller must pass an AssignCaseFormData; any other form data type fails here with a
    // ClassCastException.
    AssignCaseFormData formData = (AssignCaseFormData) formData0;

    formData.setCaseKeys(param.getCaseKeys());
    formData.setCaseFrameKeys(param.getCaseFrameKeys());
    // For a single case, acquiring and then at once releasing the semaphore checks that the case
    // can be locked. An exception from acquire propagates, so opening the form fails for a case
    // that is already locked. For several cases no check is made.
    if (acquireLock && formData.getCaseKeys() != null && formData.getCaseKeys().length == 1) {
      ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
      SemaphoreToken s = semaphoreService.acquire(formData.getCaseKeys()[0]);
      semaphoreService.release(s);
    }

    if (formData.getCaseKeys() != null && formData.getCaseKeys().length > 0) {
      CoreBinds binds = new CoreBinds();
      // Finds the distinct responsible teams of the open steps (evtEnd is null, team set) of the
      // given cases. The key list is passed as a bound parameter through binds.
      List<Uid> list = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Uid.class,
          QL.selectDistinct("responsibleTeamUid")
              .from("BsiCaseStep")
              .where(
                  QL.in("caseKey", binds.setList(formData.getCaseKeys(), CaseKey.class)),
                  QL.ne("responsibleTeamUid", QL.NULL_KEY),
                  QL.isNull("evtEnd")
              )
          )
      ).list();
      // A team is preselected only when exactly one distinct team is found. For example, two cases
      // whose open steps belong to teams A and B give two rows, so the selection stays unset.
      if (list != null && list.size() == 1) {
        formData.setSelectedTeamUid(list.get(0));
      }
    }
    else if (formData.getCaseFrameKeys() != null && formData.getCaseFrameKeys().length > 0) {
      CoreBinds binds = new CoreBinds();
      List<Uid> list = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Uid.class,
          QL.selectDistinct("responsibleTeamUid")
              .from("BsiCaseFrame")
              .where(
                  QL.in("key", binds.setList(formData.getCaseFrameKeys(), CaseFrameKey.class)),
                  QL.ne("responsibleTeamUid", QL.NULL_KEY),
                  QL.isNull("evtEnd")
              )
          )
      ).list();
      if (list != null && list.size() == 1) {
        formData.setSelectedTeamUid(list.get(0));
      }
    }
  }

  @Override
  public AbstractFormData storeResponsible(AbstractFormData formData0, boolean force) throws ProcessingException {
    AssignCaseFormData formData = (AssignCaseFormData) formData0;

    int count = 0;
    // Only the User and Team responsible types lead to updates. Any other type, or none, leaves
    // nothing changed and returns a count of 0.
    if (CompareUtility.isOneOf(formData.getForwardToType().getValue(),
        ProcessResponsibleCodeType.User.UID,
        ProcessResponsibleCodeType.Team.UID)) {
      if (formData.getCaseKeys() != null) {
        count = storeResponsibleForCases(formData, force);
      }
      // When both key arrays are set, both updates run and the count reported is the one from the
      // case frames.
      if (formData.getCaseFrameKeys() != null) {
        count = storeResponsibleForCaseFrames(formData, force);
      }
    }

    // The returned form data is new and carries only the number of changed records.
    AssignCaseFormData newFormData = DomainRegistry.newFormData(AssignCaseFormData.class);
    newFormData.setChangedCaseCount(count);
    return newFormData;
  }

  /**
   * Sets the responsible type, team, team role and user on each open case frame, updates the
   * frame's communications and sends an assignment notification. Returns how many frames were
   * changed.
   */
  protected int storeResponsibleForCaseFrames(AssignCaseFormData formData, boolean force) throws ProcessingException {
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);

    int count = 0;
    final Uid responsibleTypeUid = formData.getForwardToType().getValue();
    UserKey forwardToUserKey = formData.getForwardToUser().getValue();
    final Uid forwardToTeamUid = formData.getForwardToTeam().getValue();
    final Uid forwardToTeamRoleUid = formData.getForwardToTeamRole().getValue();
    // For a Team assignment the user is cleared, so a user still selected in the form is not
    // stored with it.
    if (CompareUtility.equals(responsibleTypeUid, ProcessResponsibleCodeType.Team.UID)) {
      forwardToUserKey = null;
    }
    CaseFrameKey[] caseFrameKeys = formData.getCaseFrameKeys();
    for (CaseFrameKey caseFrameKey : caseFrameKeys) {
      if (caseFrameKey != null) {
        SemaphoreToken s = null;
        try {
          s = semaphoreService.acquire(caseFrameKey);
        }
        catch (VetoException e) {
          if (!force) {
            if (formData.getCaseFrameKeys().length == 1) {
              throw e;
            }
            else {
              continue;
            }
          }
        }
        try {
          BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
          // Missing frames and frames that have ended are skipped and not counted.
          if (caseFrame != null && caseFrame.getEvtEnd() == null) {
            caseFrame.setResponsibleTeamRoleUid(forwardToTeamRoleUid);
            caseFrame.setResponsibleTeamUid(forwardToTeamUid);
            caseFrame.setResponsibleUserKey(forwardToUserKey);
            caseFrame.setResponsibleUid(responsibleTypeUid);
            SERVICES.getService(ICaseFrameSupportService.class).updateCommunicationFromCaseFrame(caseFrameKey);
            count++;
            SERVICES.getService(IContactCenterNotificationService.class)
                .sendAssignementNotification(caseFrameKey, caseFrame.getStatusUid());
          }
        }
        finally {
          // A failure while releasing is only logged. This keeps it from hiding an exception
          // thrown by the update or from stopping the remaining keys.
          try {
            semaphoreService.release(s);
          }
          catch (Throwable t) {
            LOG.warn("Error while releasing semaphore (will be ignored)", t);
          }
        }
      }
    }
    return count;
  }

  /**
   * Same locking and veto rules as for case frames, but it changes the current step of each case.
   * It also clears the advisor, optionally records the notes, and notifies. Returns how many cases
   * had a current step to change.
   */
  protected int storeResponsibleForCases(AssignCaseFormData formData, boolean force) throws ProcessingException {
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);

    int count = 0;
    final Uid responsibleTypeUid = formData.getForwardToType().getValue();
    UserKey forwardToUserKey = formData.getForwardToUser().getValue();
    final Uid forwardToTeamUid = formData.getForwardToTeam().getValue();
    final Uid forwardToTeamRoleUid = formData.getForwardToTeamRole().getValue();
    if (CompareUtility.equals(responsibleTypeUid, ProcessResponsibleCodeType.Team.UID)) {
      forwardToUserKey = null;
    }
    CaseKey[] caseKeys = formData.getCaseKeys();
    for (CaseKey caseKey : caseKeys) {
      if (caseKey != null) {
        SemaphoreToken s = null;
        try {
          s = semaphoreService.acquire(caseKey);
        }
        catch (VetoException e) {
          if (!force) {
            if (formData.getCaseKeys().length == 1) {
              throw e;
            }
            else {
              continue;
            }
          }
        }
        try {
          BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
          // Cases without a current step are left alone and not counted.
          if (crmCase.getBsiCurrentCaseStep() != null) {
            BsiCaseStep currentCaseStep = crmCase.getBsiCurrentCaseStep();
            currentCaseStep.setResponsibleUid(responsibleTypeUid);
            currentCaseStep.setResponsibleUserKey(forwardToUserKey);
            currentCaseStep.setResponsibleTeamUid(forwardToTeamUid);
            currentCaseStep.setResponsibleTeamRoleUid(forwardToTeamRoleUid);
            // An explicit assignment replaces any advisor set on the step.
            currentCaseStep.setResponsibleAdvisorUid(null);
            count++;

            // Notes are stored once for each changed case, as a separate memo communication linked
            // to that case.
            if (StringUtility.hasText(formData.getNotes().getValue())) {
              storeCommunication(formData.getNotes().getValue(), caseKey);
            }

            SERVICES.getService(IContactCenterNotificationService.class)
                .sendAssignementNotification(caseKey, crmCase.getStatusUid());
          }
        }
        finally {
          try {
            semaphoreService.release(s);
          }
          catch (Throwable t) {
            LOG.warn("Error while releasing semaphore (will be ignored)", t);
          }
        }
      }
    }
    return count;
  }

  /**
   * Builds an outgoing memo communication with status done in the current partition. It is linked
   * to the one case, uses the notes as its subject, names the session user as responsible, starts
   * now, and is stored through the process wizard support service.
   */
  protected void storeCommunication(String notes, CaseKey caseKey) throws ProcessingException {
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setIncoming(false);
    param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.MemoCode.UID);
    param.setCaseKeys(new CaseKey[]{caseKey});
    param.setSubject(notes);
    param.setResponsibleUserKey(AbstractCoreServerSession.get().getUserKey());
    param.setStartDate(CoreUtility.now());
    SERVICES.getService(IProcessWizardSupportService.class).storeCaseCommunication(param);
  }

  @Override
  public AbstractFormData storeProcess(AbstractFormData formData0) throws ProcessingException {
    AssignCaseFormData formData = (AssignCaseFormData) formData0;

    int count = 0;
    // Nothing changes without a selected process. Here case keys take precedence, and case frames
    // are used only when the case keys are null.
    if (formData.getProcess().getValue() != null) {
      if (formData.getCaseKeys() != null) {
        count = storeProcessForCases(formData);
      }
      else if (formData.getCaseFrameKeys() != null) {
        count = storeProcessForCaseFrames(formData);
      }
    }

    AssignCaseFormData newFormData = DomainRegistry.newFormData(AssignCaseFormData.class);
    newFormData.setChangedCaseCount(count);
    return newFormData;
  }

  /**
   * Sets the default process on each open case frame. There is no force flag, so a locked frame is
   * rethrown when it is the only key and skipped otherwise.
   */
  protected int storeProcessForCaseFrames(AssignCaseFormData formData) throws ProcessingException {
    int count = 0;
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    final Uid processUid = formData.getProcess().getValue();
    CaseFrameKey[] caseFrameKeys = formData.getCaseFrameKeys();
    for (CaseFrameKey caseFrameKey : caseFrameKeys) {
      if (caseFrameKey != null) {
        SemaphoreToken s;
        try {
          s = semaphoreService.acquire(caseFrameKey);
        }
        catch (VetoException e) {
          // With a single key the veto reaches the caller; in a batch the locked frame is silently
          // left out of the count.
          if (formData.getCaseFrameKeys().length == 1) {
            throw e;
          }
          else {
            continue;
          }
        }
        try {
          BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
          if (caseFrame != null && caseFrame.getEvtEnd() == null) {
            caseFrame.setDefaultProcessUid(processUid);
            count++;
          }
        }
        finally {
          try {
            semaphoreService.release(s);
          }
          catch (Throwable t) {
            LOG.warn("Error while releasing semaphore (will be ignored)", t);
          }
        }
      }
    }
    return count;
  }

  /**
   * Sets the process on cases that are still new entries. It follows the same lock and veto rules
   * as the case-frame variant.
   */
  protected int storeProcessForCases(AssignCaseFormData formData) throws ProcessingException {
    int count = 0;
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    CaseKey[] caseKeys = formData.getCaseKeys();
    for (CaseKey caseKey : caseKeys) {
      if (caseKey != null) {
        SemaphoreToken s;
        try {
          s = semaphoreService.acquire(caseKey);
        }
        catch (VetoException e) {
          if (formData.getCaseKeys().length == 1) {
            throw e;
          }
          else {
            continue;
          }
        }
        try {
          CoreBinds binds = new CoreBinds();
          BsiCase_aliased caseAlias = new BsiCase_aliased("cc");
          // Loads every step of this case, joined to the case under alias cc and filtered to a
          // case status of new entry. A case in any other status therefore yields an empty list.
          List<BsiCaseStep> caseSteps = binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class,
              QL.select(QL.col("*")).from("BsiCaseStep").join(caseAlias.TABLE, QL.eq("caseKey", caseAlias.key))
                  .where(
                      QL.eq(caseAlias.statusUid, binds.setUid(ProcessStatusCodeType.NewEntryCode.UID)),
                      QL.eq("caseKey", binds.setCaseKey(caseKey))
                  )
              )).list();

          // The process is set only when the new case has exactly one step and that step is the
          // person search step. For example, a new case that already has two steps is skipped.
          if (caseSteps.size() == 1 && CompareUtility.equals(caseSteps.iterator().next().getStepDefinitionKey(), ProcessSearchPersonStepData.DEFINITION_KEY)) {
            BsiCase crmCase = caseSteps.iterator().next().getBsiCase();
            crmCase.setProcessUid(formData.getProcess().getValue());
            count++;
          }
        }
        finally {
          try {
            semaphoreService.release(s);
          }
          catch (Throwable t) {
            LOG.warn("Error while releasing semaphore (will be ignored)", t);
          }
        }
      }
    }
    return count;
  }

  @Override
  public boolean isUserOrUserTeamResponsableForCase(UserKey userKey, CaseKey caseKey) {
    BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
    if (ProcessStatusCodeType.DoneCode.UID.equals(bsiCase.getStatusUid())) {
      return true;
    }

    BsiCaseStep currentCaseStep = bsiCase.getBsiCurrentCaseStep();
    if (currentCaseStep != null) {
      if (currentCaseStep.getResponsibleUserKey() != null && currentCaseStep.getResponsibleUserKey().equals(userKey)) {
        return true;
      }

      if (currentCaseStep.getResponsibleUid() == ProcessResponsibleCodeType.Team.UID) {
        // Team membership is resolved within the case's partition, and the user must be in that
        // list.
        List<UserKey> userKeys = SERVICES.getService(ICaseSupportService.class).getTeamUserList(currentCaseStep.getResponsibleTeamUid(), bsiCase.getPartitionUid(), null);
        return userKeys.contains(userKey);
      }
      if (currentCaseStep.getResponsibleUid() == ProcessResponsibleCodeType.Advisor.UID) {
        // The advisor list is looked up from the step's team, the case's partition and the case's
        // person.
        List<UserKey> userKeys = SERVICES.getService(ICaseSupportService.class).getAdvisorUserList(currentCaseStep.getResponsibleTeamUid(), bsiCase.getPartitionUid(), bsiCase.getPersonKey());
        return userKeys.contains(userKey);
      }
    }
    return false;
  }
}
