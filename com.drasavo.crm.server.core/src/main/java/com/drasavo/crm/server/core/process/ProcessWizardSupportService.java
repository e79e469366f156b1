/*
 * Drives the lifecycle of a process case on the server: creating it, loading it under a semaphore
 * lock, saving it, advancing it step by step, and reopening, dismissing or deleting it. The case
 * data object is the shared state. Loading rebuilds its step list from the stored ancestor chain
 * and binds each step's inputs to earlier steps' outputs. Saving writes the case row first, then
 * every changed step in list order, because each step row needs the case key and records the
 * previous stored step as its ancestor. Advancing completes the current step and takes the next
 * one from an explicit key, a jump, or the forecast list. When the session user is not responsible
 * for the next step, or another user holds the lock, a switch-user step is inserted in front of
 * it. Other helpers build the communication history, render small HTML fragments, and copy
 * communications between cases.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.utility.BsiSemaphore;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepOutput;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.business.process.DefaultCaseFrameInputChannelParameter;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IEmailPreviewProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractExecuteAutomaticallyStepData;
import com.drasavo.crm.shared.core.process.AbstractNonlinearFlowStepData;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepTransition;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseProcessUnknownStepData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CaseTransferClientNotification;
import com.drasavo.crm.shared.core.process.CaseTransferData;
import com.drasavo.crm.shared.core.process.CommunicationHistoryTableBean;
import com.drasavo.crm.shared.core.process.CustomerServiceStepData;
import com.drasavo.crm.shared.core.process.HtmlContentStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.IProcessWizardConfigurableFieldsObjectFacade;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCode;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDecideBySearch;
import com.drasavo.crm.shared.core.process.ProcessDecideBySearchSettings;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonStepData;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSourceDynamic;
import com.drasavo.crm.shared.core.process.ProcessSwitchUserStepData;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.ProcessWizardConfigurableFieldsFormData;
import com.drasavo.crm.shared.core.process.StepBindingDynamicKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepOutputKey;
import com.drasavo.crm.shared.core.process.pcase.DeleteCasePermission;
import com.drasavo.crm.shared.core.process.pcase.FinishCaseAdminMenuPermission;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;
import com.drasavo.crm.shared.core.process.report.WrittenCorrespondenceReviewPlainTextStepData;
import com.drasavo.crm.shared.core.process.report.WrittenCorrespondenceTemplateReviewStepData;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

/**
 * Works mostly through the JPA helper, which reads and writes entities in the current transaction.
 * Each public entry point receives a case data object, changes it and hands it back to the caller.
 * Many methods are protected so that a subclass can change one stage, such as how steps are bound
 * or how responsibility is checked.
 */
public class ProcessWizardSupportService extends AbstractService implements IProcessWizardSupportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessWizardSupportService.class);

  /*
   * start
   */
  @Override
  public CaseData createDefaultCase(CaseParam param) throws ProcessingException {
    //create
    CaseData caseData = createCaseDataInternal();
    // A null param skips filling from parameters, so the new case has no person, frame, channel or
    // partition until a later store or assignment sets them.
    if (param != null) {
      fillCaseDataFromParam(caseData, param);
    }
    // create initial step data
    CaseStepData<ProcessSearchPersonStepData> initialStep = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(ProcessSearchPersonStepData.class);
    // A new case always starts with a person-search step. Its forecast holds only the "unknown
    // process" placeholder until assignProcess rebuilds the forecast for a real process. The start
    // date is set only after the store below, so the first saved step row has no start date; the
    // next store writes it.
    caseData.addCaseStepData(initialStep);
    caseData.getForecastStepList().add(ProcessUtility.getProcessStepData(CaseProcessUnknownStepData.class));
    //store
    caseData = store(caseData);
    //start
    initialStep.setStartDate(CoreUtility.now());
    //return
    return caseData;
  }

  /**
   * Without a process uid this falls back to createDefaultCase. Otherwise it fills the case from
   * the param, then calls assignProcess, which already stores the case and writes default
   * attributes. It then calls storeAndNext to complete the initial step and move to the first
   * process step.
   */
  @Override
  public CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException {
    if (param == null || param.getProcessUid() == null) {
      return createDefaultCase(param);
    }
    //load
    CaseData caseData = createCaseDataInternal();
    //store param values
    caseData = fillCaseDataFromParam(caseData, param);
    //assign process and store
    caseData = assignProcess(caseData, param.getProcessUid());
    // Turning notification off keeps storeAndNext from sending the silent case-list notification
    // for this new case. The flag is switched back before returning, so later storeAndNext calls
    // on the same object notify as usual.
    caseData.setDisableNotification(true);
    caseData = storeAndNext(caseData);
    caseData.setDisableNotification(false);
    //return
    return caseData;
  }

  /**
   * initializes caseData with param values
   * 
   * @param caseData
   *          caseData to fill
   * @param param
   *          source of the values
   * @return resulting caseData
   * @throws ProcessingException
   */
  protected CaseData fillCaseDataFromParam(CaseData caseData, CaseParam param) throws ProcessingException {
    // personKey
    caseData.setPersonKey(param.getPersonKey());
    // frameNr & Channels
    caseData.setCaseFrameKey(param.getCaseFrameKey());

    //Emotion
    caseData.setEmotionUid(param.getEmotionUid());
    //taken over partitionUid, else set to default of current session
    caseData.setPartitionUid(param.getPartitionUid() == null ? PartitionUid.get() : param.getPartitionUid());

    // Channel, open state and service line come from the case frame only when a frame key is given
    // and the frame row exists. If the row is missing, the channels stay null and the defaults
    // below apply.
    if (param.getCaseFrameKey() != null) {
      BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, param.getCaseFrameKey());
      if (caseFrame != null) {
        caseData.setInputChannelUid(caseFrame.getInputChannelUid());
        caseData.setOutputChannelUid(caseFrame.getChannelUid());
        // The frame counts as open while it has no end event. fillCaseData uses the frame service
        // for the same flag when a case is loaded.
        caseData.setCaseFrameOpen(caseFrame.getEvtEnd() == null);
        caseData.setServiceLineKey(caseFrame.getServiceLineKey());
      }
    }
    //newCase
    if (caseData.getInputChannelUid() == null) {
      // The configured default input channel is used only when the frame gave none, and phone is
      // used if that parameter is unset too.
      Uid channelUid = PARAMETERS.getValue(DefaultCaseFrameInputChannelParameter.class);
      if (channelUid == null) {
        channelUid = MessageChannelCodeType.PhoneCode.UID;
      }
      caseData.setInputChannelUid(channelUid);
    }
    // The output channel follows the input channel for phone, letter and fax. Any other input
    // channel, including email or a configured default, gives email. For example, input fax gives
    // output fax, and an unset frame with no parameter gives phone in and phone out.
    if (caseData.getOutputChannelUid() == null) {
      if (CompareUtility.equals(caseData.getInputChannelUid(), MessageChannelCodeType.PhoneCode.UID)) {
        caseData.setOutputChannelUid(MessageChannelCodeType.PhoneCode.UID);
      }
      else if (CompareUtility.equals(caseData.getInputChannelUid(), MessageChannelCodeType.LetterCode.UID)) {
        caseData.setOutputChannelUid(MessageChannelCodeType.LetterCode.UID);
      }
      else if (CompareUtility.equals(caseData.getInputChannelUid(), MessageChannelCodeType.FaxCode.UID)) {
        caseData.setOutputChannelUid(MessageChannelCodeType.FaxCode.UID);
      }
      else {
        caseData.setOutputChannelUid(MessageChannelCodeType.EmailCode.UID);
      }
    }
    return caseData;
  }

  /*
   * load
   */
  @Override
  public CaseData loadAndLock(CaseKey caseKey) throws ProcessingException {
    // A null token asks the semaphore service for a fresh lock on the case. loadAndKeepLock
    // instead passes the caller's existing token on to acquire.
    return loadImpl(caseKey, null);
  }

  /**
   * Same as loadAndLock, but the given semaphore token is passed through to the semaphore service.
   */
  public CaseData loadAndKeepLock(CaseKey caseKey, SemaphoreToken semaphore) throws ProcessingException {
    return loadImpl(caseKey, semaphore);
  }

  /**
   * The order matters. The lock is taken before the rows are read. The step list must exist before
   * the forecast is computed, because the forecast continues after the most recent configured
   * step. checkLock and the switch-user handling both work on the current step, which
   * fillCaseStepDataList sets.
   */
  protected CaseData loadImpl(CaseKey caseKey, SemaphoreToken semaphore) throws ProcessingException {
    //load
    CaseData caseData = createCaseDataInternal();
    caseData.setCaseKey(caseKey);
    //lock
    caseData = acquireLock(caseData, semaphore);
    //fill from db
    boolean caseDataOk = fillCaseData(caseData);
    // A missing case row yields null, not an exception. The lock attempt has already been made at
    // this point.
    if (!caseDataOk) {
      return null;
    }
    fillCaseStepDataList(caseData);
    //load done
    updateForecastStepList(caseData);
    // checkLock can insert a switch-user step in front of the current step.
    // handleProcessSwitchUserStep then gives that inserted step the stored step's key.
    checkLock(caseData);
    handleProcessSwitchUserStep(caseData);
    // debug
    if (LOG.isDebugEnabled()) {
      // Dumping the whole case is only built when debug logging is on, because it walks the whole
      // object.
      LOG.debug(new StringBuilder("caseData dump:\n").append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().dumpCaseData(caseData, "AFTER LOAD")).toString());
    }

    return caseData;
  }

  /**
   * Hook for the empty case data object that every create and load path starts from.
   */
  protected CaseData createCaseDataInternal() throws ProcessingException {
    return CaseData.createInternal();
  }

  /**
   * Copies the stored case row into caseData and returns false only when no row exists for the
   * key. Derived values such as the person number, frame state and visible attributes are computed
   * here and not taken from the row.
   */
  protected boolean fillCaseData(CaseData caseData) throws ProcessingException {
    BsiCase crmCase = JPA.get(BsiCase.class, caseData.getCaseKey());
    if (crmCase == null) {
      LOG.warn(new StringBuilder("No such case: ").append(caseData.getCaseKey()).toString());
      return false;
    }
    //set data
    if (crmCase.getProcessUid() != null) {
      // An unknown process uid is only logged. processData stays unset, so the case loads as if no
      // process were assigned and its forecast falls back to the unknown-process step.
      IProcessData processData = ProcessUtility.getProcessData(crmCase.getProcessUid());
      if (processData == null) {
        LOG.warn(new StringBuilder("Unknown processUid ").append(crmCase.getProcessUid()).append(" for caseNr=").append(caseData.getCaseKey()).append("!").toString());
      }
      else {
        caseData.setProcessData(processData);
      }
    }
    // Only the key of the current step is known at this point. fillCaseStepDataList turns it into
    // the step object once the step list has been rebuilt.
    caseData.setCurrentCaseStepNrInternal(crmCase.getCurrentCaseStepKey());

    caseData.setStatusUid(crmCase.getStatusUid());
    caseData.setCaseNo(crmCase.getCaseNo());
    caseData.setCreationDate(crmCase.getEvtStart());
    caseData.setCreationUserKey(crmCase.getCreateUserKey());
    caseData.setFinishDate(crmCase.getEvtEnd());
    caseData.setReminderDate(crmCase.getEvtRemind());
    // A pending reminder change is never loaded from the database. It exists only between a client
    // edit and the next storeAndNext, where updateReminderDate consumes it.
    caseData.setNewReminderDate(null);
    caseData.setEscalationDate(crmCase.getEvtEscalation());
    caseData.setEscalationTypeUid(crmCase.getEscalationResponsibleUid());
    caseData.setEscalationTeamUid(crmCase.getEscalationTeamUid());
    caseData.setEscalationTeamRoleUid(crmCase.getEscalationTeamRoleUid());
    // The channelUid column holds the output channel and inputChannelUid holds the input channel.
    // storeCaseData writes them back the same way.
    caseData.setOutputChannelUid(crmCase.getChannelUid());
    caseData.setInputChannelUid(crmCase.getInputChannelUid());
    caseData.setActionKey(crmCase.getActionKey());
    caseData.setFinishReasonUid(crmCase.getFinishReasonUid());
    caseData.setPersonKey(crmCase.getPersonKey());
    caseData.setSalutationUid(crmCase.getSalutationUid());
    caseData.setDisplayName(crmCase.getDisplayName());
    caseData.setLastName(crmCase.getLastName());
    caseData.setFirstName(crmCase.getFirstName());
    caseData.setStreet(crmCase.getStreet());
    caseData.setZipCode(crmCase.getZipCode());
    caseData.setCity(crmCase.getCity());
    caseData.setCountryUid(crmCase.getCountryUid());

    caseData.setPhone(crmCase.getPhoneNo());
    caseData.setFax(crmCase.getFaxNo());
    caseData.setEmail(crmCase.getEmailAddress());

    caseData.setCaseFrameKey(crmCase.getCaseFrameKey());
    caseData.setServiceLineKey(crmCase.getServiceLineKey());
    caseData.setOverdueDate(crmCase.getEvtOverdue());
    caseData.setOverdueTypeUid(crmCase.getOverdueResponsibleUid());
    caseData.setOverdueTeamUid(crmCase.getOverdueTeamUid());
    caseData.setOverdueTeamRoleUid(crmCase.getOverdueTeamRoleUid());

    caseData.setEmotionUid(crmCase.getEmotionUid());

    caseData.setPartitionUid(crmCase.getPartitionUid());

    //in any case, overwrite personNo by real current value
    if (crmCase.getBsiPerson() != null) {
      // The person number always comes from the linked person row. The display name is taken from
      // the person only when the case row has none. storeCaseData clears the case's own display
      // name whenever a person is linked, so for linked cases it is usually the person's name.
      caseData.setPersonNo(crmCase.getBsiPerson().getPersonNo());
      if (caseData.getDisplayName() == null) {
        caseData.setDisplayName(crmCase.getBsiPerson().getDisplayName());
      }
    }

    //caseframe finished?
    if (crmCase.getCaseFrameKey() != null) {
      // The frame state is asked of the frame service rather than read from the frame's end event
      // as fillCaseDataFromParam does.
      caseData.setCaseFrameOpen(!SERVICES.getService(ICaseFrameSupportService.class).isCaseFrameFinished(crmCase.getCaseFrameKey()));
    }
    // Must run after setProcessData, because the visible attributes depend on the process uid.
    caseData.setVisibleAttributes(getVisibleAttributeBeans(caseData.getCaseKey(), caseData.getProcessUid()));

    // A missing creator falls back to the session user. calculateResponsibility and the
    // creator-of-case responsibility depend on having a creator.
    if (caseData.getCreationUserKey() == null) {
      //for client side preview
      caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    return true;
  }

  /**
   * Rebuilds the in-memory step list from the step rows. The rows are ordered along their ancestor
   * links, each one is turned back into step data with its responsibility and form state, and
   * placeholders, outputs and input bindings are restored before the current step is chosen.
   */
  protected void fillCaseStepDataList(CaseData caseData) throws ProcessingException {
    // load all existing steps of the case
    CoreBinds binds = new CoreBinds();
    // All step rows of the case are read with no order; the ancestor links below give the order.
    List<BsiCaseStep> caseSteps = binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class,
        QL
            .select("*")
            .from("BsiCaseStep")
            .where(
                QL.eq("caseKey", binds.setCaseKey(caseData.getCaseKey())))
        )).list();

    // order by ancestor chain, first to last
    List<BsiCaseStep> orderedCaseSteps = new ArrayList<BsiCaseStep>(caseSteps.size());
    // The chain starts at the step whose ancestor key equals key 0. Each pass scans all rows for
    // the one whose ancestor is the step added last. For rows read as C(ancestor B), A(ancestor
    // 0), B(ancestor A), the passes pick A, then B, then C. This is quadratic in the number of
    // steps.
    CaseStepKey ancestorCaseStepKey = CaseStepKey.create(0L);
    while (orderedCaseSteps.size() < caseSteps.size()) {
      boolean foundAncestor = false;
      for (BsiCaseStep caseStep : caseSteps) {
        if (CompareUtility.equals(caseStep.getAncestorCaseStepKey(), ancestorCaseStepKey)) {
          orderedCaseSteps.add(caseStep);
          ancestorCaseStepKey = caseStep.getKey();
          foundAncestor = true;
          break;
        }
      }
      // When no row continues the chain, the error is logged and ordering stops. Rows after the
      // gap are then left out of the loaded case.
      if (!foundAncestor) {
        LOG.error(new StringBuilder("Failed to find ancestor for ancestorCaseStepKey=").append(ancestorCaseStepKey).toString());
        break;
      }
    }
    for (BsiCaseStep caseStep : orderedCaseSteps) {
      IProcessStepData stepData;
      // Steps with a step uid are configured process steps and resolve through the step service.
      // Steps without one, such as built-in or dynamic steps, resolve through their definition
      // key.
      if (caseStep.getStepUid() != null) {
        stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(caseStep.getStepUid());
      }
      else {
        stepData = ProcessUtility.getProcessStepData(caseStep.getStepDefinitionKey());
      }
      // A row whose step definition cannot be resolved is skipped and is missing from the loaded
      // list. Later rows are still added, so the chain in memory closes over the gap.
      if (stepData == null) {
        LOG.warn(new StringBuilder("Could not determine stepData for caseKey=").append(caseData.getCaseKey())
            .append(", caseStepKey=").append(caseStep.getCaseKey())
            .append(", stepKey=").append(caseStep.getStepUid())
            .append(", stepDefinitionKey=").append(caseStep.getStepDefinitionKey())
            .toString());
        continue;
      }

      // Each row gets a fresh step data instance plus a responsibility descriptor rebuilt from the
      // five responsible columns.
      CaseStepData<? extends IProcessStepData> caseStepData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(stepData);
      CaseResponsibilityDescriptor responsibility = DomainRegistry.getDomain(IProcessDomain.class).createResponsibilityDescriptor();
      responsibility.setResponsibleTypeUid(caseStep.getResponsibleUid());
      responsibility.setUserKey(caseStep.getResponsibleUserKey());
      responsibility.setAdvisorUid(caseStep.getResponsibleAdvisorUid());
      responsibility.setTeamUid(caseStep.getResponsibleTeamUid());
      responsibility.setTeamRoleUid(caseStep.getResponsibleTeamRoleUid());
      caseStepData.setCaseStepKey(caseStep.getKey());
      caseStepData.setCreationDate(caseStep.getEvtCreate());
      caseStepData.setStartDate(caseStep.getEvtStart());
      caseStepData.setPlannedStartDate(caseStep.getEvtPlannedStart());
      caseStepData.setDueDate(caseStep.getEvtPlanned());
      caseStepData.setCompletionDate(caseStep.getEvtEnd());
      caseStepData.setResponsibility(responsibility);

      // The display text is computed now so that loaded steps show who is responsible without a
      // later updateResponsibility call.
      String responsibleDisplayText = resolveResponsibleDisplayText(responsibility, caseData.getPersonKey());
      caseStepData.setResponsibleDisplayTextInternal(responsibleDisplayText);

      caseStepData.setCompletionUserKey(caseStep.getEndUserKey());
      // Form state is stored compressed; storeCaseStepData compresses it with the matching
      // StringUtility call.
      String formStateXml = caseStep.getFormStateXml() == null ? null : StringUtility.decompress(caseStep.getFormStateXml());
      caseStepData.setFormStateXml(formStateXml);

      caseData.addCaseStepData(caseStepData);
      // Cleared after adding to the case, so that store() does not rewrite loaded steps that
      // nothing has changed.
      caseStepData.setSaveNeeded(false);

      // Steps run in chain order, so bindStep can read the output values that fillOutputValues
      // already restored for the steps before this one.
      replaceHtmlPlaceholders(caseData, caseStepData);
      fillOutputValues(caseStepData);
      bindStep(caseData, caseStepData);
    }
    // set current
    CaseStepData<? extends IProcessStepData> currentCaseStepData = caseData.getCaseStepData(caseData.getCurrentCaseStepNrInternal());
    //check responsibility
    currentCaseStepData = checkResponsibility(currentCaseStepData);

    // checkResponsibility may return a switch-user step in place of the stored current step. That
    // returned step becomes current.
    caseData.setCurrentCaseStepData(currentCaseStepData);
    if (currentCaseStepData != null) {
      // The start date marks the first time the step is shown. It is set only if the row had none,
      // and is persisted on the next store.
      if (currentCaseStepData.getStartDate() == null) {
        currentCaseStepData.setStartDate(CoreUtility.now());
      }
    }
  }

  /**
   * Resolves contributed-variable placeholders in the HTML content of an HTML content step. The
   * content is a zip archive: it is unpacked to a temporary folder, the first .html entry is
   * rewritten with the resolved values, the archive is rebuilt, and the result replaces the step's
   * content. Other step types are left untouched.
   */
  protected void replaceHtmlPlaceholders(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseStepData.getStepData() instanceof HtmlContentStepData) {
      // Nothing to do when the HTML step has no content.
      if (caseStepData.getStepData().getContentHtml() == null) {
        return;
      }
      HtmlContentStepData step = (HtmlContentStepData) caseStepData.getStepData();
      File zip = null;
      File dir = null;
      try {
        //use original not decompressedHtml
        zip = CoreFileUtility.createFileFrom(step.getContentHtml());
        dir = IOUtility.createTempDirectory("stepContent");
        FileUtility.extractArchive(zip, dir);
        // Only the first top-level file ending in .html is processed; the loop breaks after
        // rewriting it. If no such file exists, the zip is left as it was but is still wrapped
        // into a new remote file below.
        for (File f : dir.listFiles()) {
          if (!f.isFile() || !f.getName().endsWith(".html")) {
            continue;
          }
          String html = CoreFileUtility.getContentAsString(f, "UTF-8");

          Set<PlaceholderDescription> placeholderDescriptions;

          // set bindData
          BindData bindData = new BindData();
          // Placeholders are resolved for display and not at report runtime.
          bindData.setRuntime(false);
          // A recipient is set only when the case has a person. It uses that person's default
          // physical address, or no address if none is found.
          if (caseData.getPersonKey() != null) {
            PhysicalAddressBean defaultRecipientAbstractAddressBean = SERVICES.getService(IAddressProcessService.class).loadDefaultPhysicalAddressBean(caseData.getPersonKey());
            bindData.setRecipient(new RecipientAddressBean(caseData.getPersonKey(), defaultRecipientAbstractAddressBean == null ? null : defaultRecipientAbstractAddressBean.getAddressKey()));
          }
          // The sender is always the session user's person with that person's default address.
          PhysicalAddressBean defaultSenderAbstractAddressBean = SERVICES.getService(IAddressProcessService.class).loadDefaultPhysicalAddressBean(AbstractCoreServerSession.get().getUserPersonKey());
          bindData.setSender(new RecipientAddressBean(AbstractCoreServerSession.get().getUserPersonKey(), defaultSenderAbstractAddressBean == null ? null : defaultSenderAbstractAddressBean.getAddressKey()));

          // The step's own key and descriptor serve as the domain context for the contributed
          // variables.
          bindData.setDomainKey(step.getStepKey());
          bindData.setDomainKeyDescriptor(step.getStepKey().getDescriptor());

          bindData.setPartitionUid(PartitionUid.get());
          bindData.setLanguageUid(AbstractCoreServerSession.get().getLanguageUid());

          // compute vars
          placeholderDescriptions = ReportingPlaceholderUtility.parseTextForPlaceholders(html);
          // Only placeholders of the contributed-variable type are looked up and replaced. All
          // other placeholder types stay in the HTML as written.
          Map<String, PlaceholderValue> vars = SERVICES.getService(IReportingSupportService.class).getContributedVariableValues(
              ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholderDescriptions, ReportingPlaceholderType.ContributedVariable), bindData);

          // replace contributedVar placeholders in html
          html = ReportingPlaceholderUtility.replacePlaceholdersHtml(html, vars, ReportingPlaceholderType.ContributedVariable);

          // The rewritten HTML overwrites the extracted file, and the whole folder is compressed
          // back into the same temporary zip.
          IOUtility.writeContent(f.getAbsolutePath(), html.getBytes("UTF-8"));
          FileUtility.compressArchive(dir, zip);
          break;
        }
        // The new content is named document.zip with content type zip, and it replaces the step's
        // content in memory only.
        RemoteFile rf = new RemoteFile(null, "document.zip", 0);
        rf.readData(zip);
        rf.setContentType("zip");
        step.setContentHtmlInternal(rf);
      }
      catch (IOException e) {
        // Any I/O failure during unpacking, reading or repacking becomes a ProcessingException, so
        // the whole load or advance fails.
        throw new ProcessingException("Couldn't read content of file from db", e);

      }
      finally {
        // Cleanup runs whether or not processing succeeded. Null checks cover a failure before the
        // file or folder was created.
        if (zip != null) {
          zip.delete();
        }
        if (dir != null) {
          deleteRecursively(dir);
        }
      }
    }
  }

  /**
   * Deletes children before their parent, because a folder must be empty before File.delete can
   * remove it. listFiles returns null for plain files, which ends the recursion. Failed deletions
   * are ignored.
   */
  private static void deleteRecursively(File f) {
    File[] children = f.listFiles();
    if (children != null) {
      for (File c : children) {
        deleteRecursively(c);
      }
    }
    f.delete();
  }

  /**
   * updates the forecastStepList of caseData
   * 
   * @param caseData
   * @throws ProcessingException
   */
  protected void updateForecastStepList(CaseData caseData) throws ProcessingException {
    // With no known process code, the unknown-process placeholder is appended to the existing
    // forecast and not replaced, and the method returns early.
    ProcessCode processCode = CODES.getCodeType(ProcessCodeType.class).getProcessCode(caseData.getProcessUid());
    if (processCode == null) {
      if (caseData.getProcessUid() != null) {
        LOG.warn(new StringBuilder("Unknown processUid ").append(caseData.getProcessUid()).append(" for caseNr=").append(caseData.getCaseKey()).append(".").toString());
      }
      caseData.getForecastStepList().add(ProcessUtility.getProcessStepData(CaseProcessUnknownStepData.class));
      return;
    }
    // find first not completed step of that process
    // use last known real step data (not dynamic case step list with e.g. session timeout or search person step)
    IProcessStepData mostRecentDefinitionStep = null;
    // Walks the steps from the newest back and takes the first one with a step uid. Dynamic steps,
    // the session-timeout step and the person-search step have none, so the forecast continues
    // from the last real process step.
    for (CaseStepData<? extends IProcessStepData> caseStepData : CoreUtility.reverseIterable(caseData.getCaseStepList())) {
      if (caseStepData.getStepData().getStepUid() != null) {
        mostRecentDefinitionStep = caseStepData.getStepData();
        break;
      }
    }
    //check process membership
    if (mostRecentDefinitionStep != null && !processCode.isMember(mostRecentDefinitionStep.getStepUid())) {
      mostRecentDefinitionStep = null;
    }
    ProcessStepCode forecastStepCode = null;
    if (mostRecentDefinitionStep == null) {
      // For a process S1 → S2 → S3 whose last configured step is S2, forecastStepCode becomes S3
      // and the forecast is [S3]. With no configured step yet, it is [S1, S2, S3].
      forecastStepCode = processCode.getFirstChildStepCode();
    }
    else {
      ProcessStepCode currentStep = CODES.getCodeType(ProcessCodeType.class).getProcessStepCode(mostRecentDefinitionStep.getStepUid());
      forecastStepCode = currentStep.getNextStepCode();
    }
    //update caseData
    replaceForecastStepList(caseData, forecastStepCode);
  }

  /**
   * Follows the next-step links from the given code and collects each code's step data. It stops
   * at the end of the chain or at a code without step data, and the previous forecast is replaced,
   * not extended.
   */
  protected void replaceForecastStepList(CaseData caseData, ProcessStepCode firstStepCode) throws ProcessingException {
    List<IProcessStepData> forecastStepList = new ArrayList<IProcessStepData>();
    while (firstStepCode != null && firstStepCode.getStepData() != null) {
      forecastStepList.add(firstStepCode.getStepData());
      firstStepCode = firstStepCode.getNextStepCode();
    }
    caseData.setForecastStepList(forecastStepList);
  }

  /**
   * Returns null when the case has no attributes at all. Otherwise it returns an array, empty if
   * nothing qualifies. Attributes that back case form fields are dropped. When the process is
   * unknown or has no attribute configuration, every attribute is dropped. Only attributes with an
   * entry in the process map are kept, whether that entry is true or false.
   */
  @Override
  public AttributeBean[] getVisibleAttributeBeans(CaseKey caseKey, Uid processUid) throws ProcessingException {
    IAttributeBaseService customValueService = SERVICES.getService(IAttributeBaseService.class);
    // Loads every attribute bean of the case. The boolean argument is passed through to the
    // attribute service unchanged.
    AttributeBean[] allAttributes = customValueService.loadAllAttributeBeans(caseKey, true);
    if (allAttributes == null || allAttributes.length == 0) {
      return null;
    }

    IProcessData processData = ProcessUtility.getProcessData(processUid);
    Map<Uid, Boolean/*isMandatory*/> processSpecificConfiguration = processData == null ? null : processData.getVisibleAttributeUids();
    // remove unwanted
    List<AttributeBean> visibleAttributes = new ArrayList<AttributeBean>();
    IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
    for (AttributeBean attr : allAttributes) {
      Uid attributeUid = attr.getAttributeDefinition().getAttributeUid();
      // Attributes that the case form shows as its own fields are excluded so they are not listed
      // twice.
      if (processDomain.isCaseAttributeFormFieldUid(attributeUid)) {
        continue;
      }
      if (processSpecificConfiguration == null) {
        continue;
      }
      // A map entry means the attribute is configured for this process; the Boolean value, the
      // mandatory flag, does not matter for visibility.
      if (processSpecificConfiguration.get(attributeUid) == null) {
        continue;
      }
      visibleAttributes.add(attr);
    }
    return visibleAttributes.toArray(new AttributeBean[visibleAttributes.size()]);
  }

  /**
   * store
   */
  @Override
  public CaseData store(CaseData caseData) throws ProcessingException {
    // A null case is returned as null without touching the database.
    if (caseData == null) {
      return null;
    }
    // The status is computed before the case row is written, so the saved status reflects the
    // current dates and steps.
    updateStatus(caseData);

    // The case row is written first so that a new case gets its key before any step row refers to
    // it.
    storeCaseData(caseData);

    CaseStepData<? extends IProcessStepData> ancestorCaseStepData = null;
    // Virtual steps are never persisted, and they do not count as the ancestor of the next step.
    // Steps that need no save still become the ancestor. For a list [A, V (virtual), B] where only
    // B changed, B is stored with A as its ancestor.
    for (CaseStepData<? extends IProcessStepData> caseStepData : caseData.getCaseStepList()) {
      if (ProcessUtility.isVirtualStep(caseStepData.getStepData())) {
        continue;
      }
      if (caseStepData.isSaveNeeded()) {
        // The step is attached to the case before storing, because storeCaseStepData takes the
        // case key from the step.
        caseStepData.setCaseData(caseData);
        storeCaseStepData(caseStepData, ancestorCaseStepData);
      }
      ancestorCaseStepData = caseStepData;
    }
    // Runs after the step loop, because a newly created current step only has a key once it is
    // stored.
    storeCurrentCaseStepNr(caseData);

    /**
     * update visible customer attributes (maybe removed or changed in store)
     */
    caseData.setVisibleAttributes(getVisibleAttributeBeans(caseData.getCaseKey(), caseData.getProcessUid()));

    // A deferred process change is cleared before assignProcess runs. assignProcess calls store
    // again, and without the clear that call would try to assign the same process again.
    if (caseData.getProcessUidToAssign() != null) {
      Uid processUidToAssign = caseData.getProcessUidToAssign();
      caseData.setProcessUidToAssign(null);
      assignProcess(caseData, processUidToAssign);
    }
    return caseData;
  }

  /**
   * Inserts or updates the case row from caseData. It also fills the case number, SLA dates and
   * field lengths, and finally stores the communications queued on the case against its current
   * step.
   */
  protected void storeCaseData(CaseData caseData) throws ProcessingException {
    BsiCase bean = null;
    if (caseData.getCaseKey() == null) {
      // A case without a key is new. Its creator and creation date are set here and become part of
      // the row.
      bean = ServerDomainRegistry.newJPAEntity(BsiCase.class);
      caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
      caseData.setCreationDate(CoreUtility.now());
    }
    else {
      // For an existing key the row is loaded. If it has since been deleted, bean is null and the
      // persist block below is skipped.
      bean = JPA.get(BsiCase.class, caseData.getCaseKey());
    }

    if (!StringUtility.hasText(caseData.getCaseNo())) {
      // The case number is drawn from the database sequence only when none is set, so it never
      // changes once assigned.
      caseData.setCaseNo(String.valueOf(JPA.generateSequenceNextValue("BSI_CASE_NO_SEQ")));
    }

    if (caseData.getPersonKey() != null) {
      // A linked person supplies the display name on load through fillCaseData, so the case's own
      // copy is cleared and not persisted.
      caseData.setDisplayName(null);
    }

    // SLA dates must be filled before the row is written. checkCaseData trims fields so they fit
    // the columns.
    ensureSlaDate(caseData);
    checkCaseData(caseData);

    /*
     * persist
     */
    if (bean != null) {
      bean.setProcessUid(caseData.getProcessUid());
      bean.setStatusUid(caseData.getStatusUid());
      bean.setCaseNo(caseData.getCaseNo());
      bean.setEvtStart(caseData.getCreationDate());
      bean.setEvtEnd(caseData.getFinishDate());
      bean.setEvtRemind(caseData.getReminderDate());
      bean.setEvtEscalation(caseData.getEscalationDate());
      bean.setEscalationResponsibleUid(caseData.getEscalationTypeUid());
      bean.setEscalationTeamUid(caseData.getEscalationTeamUid());
      bean.setEscalationTeamRoleUid(caseData.getEscalationTeamRoleUid());
      bean.setAnonymousUnitUid(caseData.getProcessAnonymousUnitUid());
      // The anonymous duration is kept as a number object and stored as a Long, with null
      // preserved.
      bean.setAnonymousSec(caseData.getProcessAnonymousSeconds() != null ? caseData.getProcessAnonymousSeconds().longValue() : null);
      bean.setChannelUid(caseData.getOutputChannelUid());
      bean.setInputChannelUid(caseData.getInputChannelUid());
      bean.setActionKey(caseData.getActionKey());
      bean.setPersonKey(caseData.getPersonKey());
      bean.setSalutationUid(caseData.getSalutationUid());
      bean.setDisplayName(caseData.getDisplayName());
      bean.setLastName(caseData.getLastName());
      bean.setFirstName(caseData.getFirstName());
      bean.setStreet(caseData.getStreet());
      bean.setZipCode(caseData.getZipCode());
      bean.setCity(caseData.getCity());
      bean.setCountryUid(caseData.getCountryUid());
      bean.setPhoneNo(caseData.getPhone());
      bean.setFaxNo(caseData.getFax());
      bean.setEmailAddress(caseData.getEmail());
      bean.setFinishReasonUid(caseData.getFinishReasonUid());
      bean.setCreateUserKey(caseData.getCreationUserKey());
      bean.setCaseFrameKey(caseData.getCaseFrameKey());
      bean.setServiceLineKey(caseData.getServiceLineKey());
      bean.setEvtOverdue(caseData.getOverdueDate());
      bean.setOverdueResponsibleUid(caseData.getOverdueTypeUid());
      bean.setOverdueTeamUid(caseData.getOverdueTeamUid());
      bean.setOverdueTeamRoleUid(caseData.getOverdueTeamRoleUid());

      //Emotion
      bean.setEmotionUid(caseData.getEmotionUid());

      //Partition
      bean.setPartitionUid(caseData.getPartitionUid());
      JPA.persist(bean);
      // For a new case the generated key is copied back, so the steps and communications stored
      // next can refer to it.
      caseData.setCaseKey(bean.getKey());
    }
    // Queued communications are stored only while the case has a current step. A brand-new current
    // step has no key yet at this point because steps are stored after the case row. In that case
    // storeCaseCommunication falls back to the step key stored on the case row.
    if (caseData.getCurrentCaseStepData() != null) {
      //store stored communicationData
      for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
        param.setCaseStepKey(caseData.getCurrentCaseStepData().getCaseStepKey());
        param.setCaseKeys(new CaseKey[]{caseData.getCaseKey()});
        AbstractFormData communicationFormData = storeCaseCommunication(param);
        // The created communication's key is written back into the queued param. editOrReopenCase
        // reads these keys from the same list.
        param.setCommunicationKey(((CommunicationFormData) communicationFormData).getCommunicationKey());
      }
      // The queue is emptied once everything is stored, so the next store does not create the same
      // communications again.
      caseData.clearCommunicationsToStore();
    }
  }

  /**
   *
   * stores caseStepData and saves their ioParamValues in output table<br>
   * stepData of caseStepData must be set
   *
   * @throws ProcessingException
   */
  protected void storeCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData, CaseStepData<? extends IProcessStepData> ancestorCaseStepData) throws ProcessingException {
    // Virtual steps are never written, which matches the skip in store().
    IProcessStepData stepData = caseStepData.getStepData();
    if (ProcessUtility.isVirtualStep(stepData)) {
      return;
    }

    BsiCaseStep bean = null;
    if (caseStepData.getCaseStepKey() == null) {
      // A step without a key is new. Creation date and creator are set in memory and then written
      // to the row below.
      bean = ServerDomainRegistry.newJPAEntity(BsiCaseStep.class);
      caseStepData.setCreationDate(CoreUtility.now());
      caseStepData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    else {
      bean = JPA.get(BsiCaseStep.class, caseStepData.getCaseStepKey());
    }

    /*
     * before save checks
     */
    if (caseStepData.getPlannedStartDate() == null) {
      // A missing planned start defaults to now. The due date below is computed from it.
      caseStepData.setPlannedStartDate(CoreUtility.now());
    }
    // The due date is planned start plus the step's planned seconds. It is set only when no due
    // date exists and the seconds are positive. A start of 10:00:00 with 3600 seconds gives
    // 11:00:00. The multiplication by 1000L is done in long arithmetic, so large second counts do
    // not overflow int.
    if (stepData.getPlannedSeconds() != null && caseStepData.getDueDate() == null && NumberUtility.nvl(stepData.getPlannedSeconds(), 0).intValue() > 0) {
      caseStepData.setDueDate(new Date(caseStepData.getPlannedStartDate().getTime() + stepData.getPlannedSeconds().intValue() * 1000L));
    }

    if (caseStepData.getCompletionDate() != null) {
      // Whenever a completion date is present, the completion user is set to the session user on
      // every save of the step.
      caseStepData.setCompletionUserKey(AbstractCoreServerSession.get().getUserKey());
    }

    String formStateXml = caseStepData.getFormStateXml();
    // Form state is compressed for storage; fillCaseStepDataList decompresses it on load.
    byte[] formStateCompressed = formStateXml == null ? null : StringUtility.compress(formStateXml);
    // A missing or invalid responsibility is recomputed before its parts are copied into the row.
    updateResponsibility(caseStepData);

    Uid responsibleTypeUid = caseStepData.getResponsibility().getResponsibleTypeUid();
    UserKey responsibleUserKey = caseStepData.getResponsibility().getUserKey();
    Uid responsibleAdvisorUid = caseStepData.getResponsibility().getAdvisorUid();

    Uid responsibleTeamUid = caseStepData.getResponsibility().getTeamUid();
    Uid responsibleTeamRoleUid = caseStepData.getResponsibility().getTeamRoleUid();
    if (bean != null) {
      /**
       * without team or advisor responsible, take over the team of the ancestor step or keep the stored one
       */
      if (responsibleTeamUid == null && responsibleAdvisorUid == null) {
        if (bean.getResponsibleTeamUid() == null && ancestorCaseStepData != null && ancestorCaseStepData.getResponsibility() != null
            && !CompareUtility.isOneOf(ancestorCaseStepData.getStepData().getStepDefinitionKey(), new Object[]{
                WrittenCorrespondenceTemplateReviewStepData.DEFINITION_KEY,
                WrittenCorrespondenceReviewPlainTextStepData.DEFINITION_KEY})) {
          responsibleTeamUid = ancestorCaseStepData.getResponsibility().getTeamUid();
          responsibleTeamRoleUid = ancestorCaseStepData.getResponsibility().getTeamRoleUid();

          // The inherited team is also written into a new responsibility descriptor on the step,
          // so the in-memory step matches what is stored.
          CaseResponsibilityDescriptor responsibilityDescriptor = DomainRegistry.getDomain(IProcessDomain.class).createResponsibilityDescriptor();
          responsibilityDescriptor.setAdvisorUid(responsibleAdvisorUid);
          responsibilityDescriptor.setResponsibleTypeUid(responsibleTypeUid);
          responsibilityDescriptor.setTeamRoleUid(responsibleTeamRoleUid);
          responsibilityDescriptor.setTeamUid(responsibleTeamUid);
          responsibilityDescriptor.setUserKey(responsibleUserKey);

          caseStepData.setResponsibility(responsibilityDescriptor);
        }
        else {
          //keep
          responsibleTeamUid = bean.getResponsibleTeamUid();
          responsibleTeamRoleUid = bean.getResponsibleTeamRoleUid();
        }
      }

      bean.setCaseKey(caseStepData.getCaseKey());
      bean.setStepUid(stepData.getStepUid());
      bean.setStepDefinitionKey(stepData.getStepDefinitionKey());
      // The ancestor key comes from the previous stored step that store() passes in.
      // fillCaseStepDataList later follows these links to rebuild the order.
      bean.setAncestorCaseStepKey(ancestorCaseStepData == null ? null : ancestorCaseStepData.getCaseStepKey());
      bean.setEvtCreate(caseStepData.getCreationDate());
      bean.setEvtStart(caseStepData.getStartDate());
      bean.setEvtPlannedStart(caseStepData.getPlannedStartDate());
      bean.setEvtPlanned(caseStepData.getDueDate());
      bean.setEvtEnd(caseStepData.getCompletionDate());
      bean.setResponsibleUid(responsibleTypeUid);
      bean.setResponsibleUserKey(responsibleUserKey);
      bean.setResponsibleAdvisorUid(responsibleAdvisorUid);
      bean.setResponsibleTeamUid(responsibleTeamUid);
      bean.setResponsibleTeamRoleUid(responsibleTeamRoleUid);
      bean.setCreateUserKey(caseStepData.getCreationUserKey());
      bean.setEndUserKey(caseStepData.getCompletionUserKey());
      // Working time accumulates: the stored seconds plus the in-memory active milliseconds
      // divided by 1000, with the remainder dropped. For 120 stored seconds and 45,900 ms active,
      // 165 seconds are stored. The active time is then reset, so the next save does not count it
      // twice.
      bean.setWorkingTimeSeconds((bean.getWorkingTimeSeconds() == null ? 0L : bean.getWorkingTimeSeconds()) + (caseStepData.getCurrentActiveTimeInMilliSec() / 1000L));
      caseStepData.setCurrentActiveTimeInMilliSec(0);
      bean.setFormStateXml(formStateCompressed);
      JPA.persist(bean);
      //update keys
      caseStepData.setCaseStepKey(bean.getKey());
    }
    //store output values
    if (caseStepData.getCompletionDate() != null) {
      // delete old values before saving current ones
      for (final BsiCaseStepOutput o : BsiCaseStepOutput.find(caseStepData.getCaseStepKey(), null)) {
        // Outputs are written only for completed steps. All old output rows of the step are
        // deleted first, so parameters that are now null leave no stale row behind.
        JPA.delete(o);
      }
      for (final AbstractProcessStepOutputParameter<?> outParam : stepData.getAllOutputParameters()) {
        // Only non-null outputs get a row. fillOutputValues therefore reads null back for any
        // missing index.
        if (outParam.getValue() == null) {
          continue;
        }
        final byte[] data = CoreUtility.convertToByte(outParam.getValue());
        final BsiCaseStepOutput beanCaseStepOutput = ServerDomainRegistry.newJPAEntity(BsiCaseStepOutput.class);

        // Each output row is keyed by the step key and the parameter's output index, which
        // getOutputValue uses to find it.
        beanCaseStepOutput.setCompositeKey(CaseStepOutputKey.createEx(caseStepData.getCaseStepKey(), outParam.getIndex()));
        beanCaseStepOutput.setData(data);
        JPA.persist(beanCaseStepOutput);
      }
    }

    // The step now matches its row. store() skips it until something marks it dirty again.
    caseStepData.setSaveNeeded(false);
  }

  /**
   * stores the key of the current case step on the case
   * 
   * @throws ProcessingException
   */
  protected void storeCurrentCaseStepNr(CaseData caseData) throws ProcessingException {
    // Points the case row at the current step. A missing case row is ignored.
    if (caseData == null) {
      return;
    }
    BsiCase crmCase = JPA.get(BsiCase.class, caseData.getCaseKey());
    if (crmCase != null) {
      // The case points at the "real" current step; a null real step clears the pointer.
      // fillCaseData restores the current step from this column on the next load.
      crmCase.setCurrentCaseStepKey(caseData.getRealCurrentCaseStepData() == null ? null : caseData.getRealCurrentCaseStepData().getCaseStepKey());
    }
  }

  /**
   * The main "save and continue" entry point. If the client set an edit case key, control goes to
   * editOrReopenCase and a different case is returned. Otherwise the step is advanced, the case is
   * stored again, and lock and switch-user handling run before the case is returned.
   */
  @Override
  public CaseData storeAndNext(CaseData caseData) throws ProcessingException {
    if (caseData == null) {
      return null;
    }
    // debug
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("caseData dump:\n").append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().dumpCaseData(caseData, "BEFORE STORE&NEXT")).toString());
    }

    /**
     * handle change of case data call
     */
    if (caseData.getEditCaseKey() != null) {
      // The edit path returns the loaded target case. The current case is deleted there, so
      // nothing below runs for it.
      return editOrReopenCase(caseData);
    }
    storeAndNextImpl(caseData);
    // storeAndNextImpl stores before advancing. This second store persists what advancing changed:
    // the completed step, the new current step and a finish date.
    store(caseData);
    checkLock(caseData);
    // checkLock may insert a switch-user step. The next call then gives that step the key of the
    // stored step behind it.
    handleProcessSwitchUserStep(caseData);

    /**
     * raise a silent client-notification so that caseList-refresh immediately features the changed case-data. can be turned on and off by the caseData.disableNotification property.
     */
    if (!caseData.isDisableNotification() && ProcessUtility.isSwitchUserStep(caseData.getCurrentStepData())) {

      // The silent notification is sent only when the case now sits on a switch-user step, which
      // means it passed to someone else and case lists should refresh.
      SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());
    }

    // debug
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("caseData dump:\n").append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().dumpCaseData(caseData, "AFTER STORE&NEXT")).toString());
    }
    return caseData;
  }

  /**
   * Moves every communication of the case being worked on to the case chosen for editing, then
   * deletes the working case. For this it calls remove with the working semaphore, which resolves
   * to a forced remove of the case named by the token's item key. The target is then loaded under
   * lock. If it was done, it is reopened first; otherwise its reminder is cleared in memory.
   */
  protected CaseData editOrReopenCase(CaseData caseData) throws ProcessingException {
    CaseKey editCaseKey = caseData.getEditCaseKey();

    List<CommunicationKey> ids = new ArrayList<CommunicationKey>();
    // newly created contacts
    for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {

      // Keys of communications queued but not yet stored on this case are gathered together with
      // those already in its history.
      ids.add(param.getCommunicationKey());
    }
    // existing contacts
    for (AbstractFormData formData : getCaseCommunicationHistory(caseData.getCaseKey())) {

      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      ids.add(facade.getCommunicationKey());
    }
    if (ids.size() > 0) {
      // The working case's own number is passed as the case-number list. moveCommunication makes
      // copies only for listed cases equal to the target key, so this call normally only re-points
      // the communications to the target's current step.
      moveCommunication(editCaseKey, new String[]{caseData.getCaseNo()}, ids.toArray(new CommunicationKey[0]));
    }
    if (caseData.getSemaphore() != null) {
      // remove(SemaphoreToken) deletes the case the token refers to, with force, when its item key
      // is a case key.
      remove(caseData.getSemaphore());
    }
    final CaseData newData;
    // A finished target case is reopened without adjusting the current step. The fresh load
    // afterwards picks up the new customer-service step that reopenCase added.
    if (CompareUtility.equals(SERVICES.getService(ICaseProcessService.class).getCaseStatus(editCaseKey), ProcessStatusCodeType.DoneCode.UID)) {
      reopenCase(editCaseKey, false);
      newData = loadAndLock(editCaseKey);
    }
    else {
      newData = loadAndLock(editCaseKey);
      newData.setReminderDate(null);
    }
    return newData;
  }

  /**
   * One round of advancing: store, complete or execute the current step, pick the next step, then
   * make it current and bind it. If that next step is a backend step, the method calls itself, so
   * a run of backend steps is handled in one call until a visible step or the end of the process
   * is reached.
   */
  protected void storeAndNextImpl(CaseData caseData) throws ProcessingException {
    caseData = store(caseData);
    //maybe was made virtual (session-timeout and search person)
    CaseStepData<? extends IProcessStepData> currentCaseStepData = caseData.getCurrentCaseStepData();
    IProcessStepData currentStepData = caseData.getCurrentStepData();
    CaseStepData<? extends IProcessStepData> nextCaseStepData = null;
    // An explicit next case step key reuses a step already in the list, for example one added by
    // addDynamicStep. The key is cleared so it applies only once.
    if (caseData.getNextCaseStepKey() != null) {
      // use this step again
      for (CaseStepData<? extends IProcessStepData> step : caseData.getCaseStepList()) {
        if (CompareUtility.equals(step.getCaseStepKey(), caseData.getNextCaseStepKey())) {
          nextCaseStepData = step;
          break;
        }
      }
      caseData.setNextCaseStepKey(null);
    }
    //process backend
    boolean allowComplete = doCompleteStep(caseData);

    // The current step is completed only when no existing step was requested. allowComplete is
    // false only when the pending reminder change asks not to complete the step.
    if (nextCaseStepData == null && currentCaseStepData != null) {
      // An unfinished backend step does its work here. An execute-automatically step runs its
      // action. A nonlinear flow step picks the next step uid, which feeds the jump handling
      // below. Any other backend step is only logged.
      if (ProcessUtility.isBackendStep(currentStepData) && currentCaseStepData.getCompletionDate() == null) {
        if (ProcessUtility.isExecuteAutomaticallyStep(currentStepData)) {
          AbstractExecuteAutomaticallyStepData execAutoStep = (AbstractExecuteAutomaticallyStepData) currentStepData;
          execAutoStep.doExecuteAutomatically(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().castOrNull(currentCaseStepData, AbstractExecuteAutomaticallyStepData.class));

        }
        else if (ProcessUtility.isNonlinearFlowStep(currentStepData)) {
          AbstractNonlinearFlowStepData nonlinearFlowStep = (AbstractNonlinearFlowStepData) currentStepData;
          Uid nextStepUid = nonlinearFlowStep.resolveNextStepUid(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().castOrNull(currentCaseStepData, AbstractNonlinearFlowStepData.class));
          if (nextStepUid != null) {
            caseData.setNextStepUid(nextStepUid);
          }
          else {
            LOG.warn("NonlinearFlowStep did not return a stepUid. Processing with default next step.");
          }
        }
        else {
          LOG.warn(new StringBuilder("Don't know how to handle backend step with caseStepNr=").append(currentCaseStepData.getCaseStepKey())
              .append(", caseNr=").append(currentCaseStepData.getCaseKey())
              .append(", stepUid=").append(currentStepData.getStepUid())
              .append(", stepData=").append(currentStepData.getClass().getName())
              .append(".").toString());
        }
      }
      // The completion date and user are set only if allowed. The reminder is taken over from the
      // pending change either way, and the pending change is then cleared.
      if (currentCaseStepData.getCompletionDate() == null) {
        if (allowComplete) {
          currentCaseStepData.setCompletionDate(CoreUtility.now());
          currentCaseStepData.setCompletionUserKey(AbstractCoreServerSession.get().getUserKey());
        }
        updateReminderDate(caseData);
      }
    }
    // exception case: where to go immediately
    boolean jumpToStepOutOfSequence = false;
    // A requested next step uid overrides the forecast, but only when no existing step was chosen
    // by key. It is cleared after use.
    if (nextCaseStepData == null && caseData.getNextStepUid() != null) {
      // Ending the process empties the forecast. It also deletes every step after the current one,
      // from the database through removeCaseStepData and from the list through the iterator, so no
      // following step is left and the case finishes below.
      if (CompareUtility.equals(caseData.getNextStepUid(), ProcessCodeType.END_PROCESS_STEP_UID)) {
        // remove all forecasted steps
        caseData.getForecastStepList().clear();
        // remove all steps after current one
        for (Iterator<CaseStepData<? extends IProcessStepData>> it = caseData.getCaseStepListInternal().iterator(); it.hasNext();) {
          CaseStepData<? extends IProcessStepData> caseStepData = it.next();
          if (caseStepData == currentCaseStepData) {
            while (it.hasNext()) {
              CaseStepData<? extends IProcessStepData> stepToDelete = it.next();
              // remove from db
              removeCaseStepData(stepToDelete);
              it.remove();
            }
            break;
          }
        }
      }
      else {
        // An unknown step uid is ignored and the normal forecast continues. A known one restarts
        // the forecast at that step, and the jump flag turns off the skipping of non-visible steps
        // for this one pick.
        ProcessStepCode nextStepCode = CODES.getCodeType(ProcessCodeType.class).getProcessStepCode(caseData.getNextStepUid());
        if (nextStepCode == null) {
          LOG.warn(new StringBuilder("Requested unknown stepUid: ").append(caseData.getNextStepUid()).append(". Value will be ignored.").toString());
        }
        else {
          replaceForecastStepList(caseData, nextStepCode);
          jumpToStepOutOfSequence = true;
        }
      }
      caseData.setNextStepUid(null);
    }
    //
    // create
    //
    if (nextCaseStepData == null) {
      // take the following case step if there is one
      nextCaseStepData = caseData.getNextCaseStepData(currentCaseStepData);
    }
    // The next step is taken from the forecast only if neither a requested step nor a following
    // list entry exists. The forecast entry is removed as it is used.
    if (nextCaseStepData == null && !caseData.getForecastStepList().isEmpty()) {
      // we are at end of case steps --> create new step from forecast
      IProcessStepData stepData = caseData.getForecastStepList().remove(0);
      // Steps that are neither visible nor backend are dropped until a usable one appears. For a
      // forecast [H1, H2, V3] with H1 and H2 hidden, H1 and H2 are dropped and V3 is created. If
      // every entry is hidden, stepData becomes null and no step is created.
      while (!jumpToStepOutOfSequence && !ProcessUtility.isVisibleStep(stepData) && !ProcessUtility.isBackendStep(stepData)) {
        // skip steps that are neither visible nor backend steps
        if (caseData.getForecastStepList().isEmpty()) {
          stepData = null;
          break;
        }
        stepData = caseData.getForecastStepList().remove(0);
      }
      if (stepData != null) {
        nextCaseStepData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(stepData);
        caseData.addCaseStepData(nextCaseStepData);
      }
    }
    //
    // setCurrentStepData
    //
    if (allowComplete) {
      // With completion allowed and no next step, the case has no current step and gets a finish
      // date, which updateStatus then turns into the done status.
      if (nextCaseStepData == null) {
        caseData.setCurrentCaseStepData(null);
        caseData.setFinishDate(CoreUtility.now());
      }
      else {
        // The responsibility check may swap in a switch-user step. Placeholders and input bindings
        // are still applied to whichever step became current.
        nextCaseStepData = checkResponsibility(nextCaseStepData);
        setCurrentStepAndStartIfNecessary(caseData, nextCaseStepData);

        replaceHtmlPlaceholders(caseData, nextCaseStepData);
        bindStep(caseData, nextCaseStepData);

        // process backend step
        IProcessStepData nextStepData = nextCaseStepData.getStepData();
        // A backend step is advanced right away by recursion. Each level stores the case first, so
        // the backend step has a key and its outputs can be bound by the step after it.
        if (ProcessUtility.isBackendStep(nextStepData)) {
          storeAndNextImpl(caseData);
        }
      }
    }
    //
    // set nextStepResponsibility
    //
    if (caseData.getNextStepResponsibility() != null) {
      // A responsibility chosen for the next step is applied to the step that is current after
      // advancing. Its start date is cleared so that a fresh start is recorded, or withheld if the
      // check turns it into a switch-user step.
      nextCaseStepData = caseData.getCurrentCaseStepData();
      if (nextCaseStepData == null) {
        // With no current step, for example when the case finished, the requested responsibility
        // is left on caseData and not applied.
        return;
      }
      nextCaseStepData.setResponsibility(caseData.getNextStepResponsibility());
      nextCaseStepData.setStartDate(null);
      nextCaseStepData = checkResponsibility(nextCaseStepData);

      setCurrentStepAndStartIfNecessary(caseData, nextCaseStepData);
      caseData.setNextStepResponsibility(null);
    }
  }

  /**
   * @param caseData
   * @param nextCaseStepData
   */
  protected void setCurrentStepAndStartIfNecessary(CaseData caseData, CaseStepData<? extends IProcessStepData> nextCaseStepData) {
    // Switch-user steps do not get a start date here. getProcessSwitchUserStepForStep gives them
    // one when they are created.
    caseData.setCurrentCaseStepData(nextCaseStepData);
    if (nextCaseStepData.getStartDate() == null && !ProcessUtility.isSwitchUserStep(nextCaseStepData.getStepData())) {
      nextCaseStepData.setStartDate(CoreUtility.now());
    }
  }

  protected void checkCaseData(CaseData caseData) {
    // Zip code and city are cut to their first 60 characters. A 75-character city keeps characters
    // 1 to 60. Null values stay null.
    if (caseData.getZipCode() != null && caseData.getZipCode().length() > 60) {
      caseData.setZipCode(caseData.getZipCode().substring(0, 60));
    }
    if (caseData.getCity() != null && caseData.getCity().length() > 60) {
      caseData.setCity(caseData.getCity().substring(0, 60));
    }

  }

  /**
   * checks if responsiblity type matches with current userKey's roles and replaces currentStep with a switch user step if necessary.
   */
  protected CaseStepData<? extends IProcessStepData> checkResponsibility(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    //nothing to check
    if (caseStepData == null) {
      // Nothing to check for a missing step; the null is passed on.
      return null;
    }
    //everything allowed of closed steps
    if (caseStepData.getCompletionDate() != null) {
      // Completed steps are returned unchanged whoever is responsible.
      return caseStepData;
    }
    // Backend and virtual steps always belong to the session user as editor, so they are never
    // replaced by a switch-user step.
    if (ProcessUtility.isBackendStep(caseStepData.getStepData()) || ProcessUtility.isVirtualStep(caseStepData.getStepData())) {
      caseStepData.setResponsibility(CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()));
      return caseStepData;
    }
    // Recomputes a missing responsibility and refreshes the case status before checking whether
    // the session user may work on the step.
    updateResponsibility(caseStepData);
    updateStatus(caseStepData.getCaseData());

    boolean currentUserIsResponsible = false;
    CaseResponsibilityDescriptor responsibility = caseStepData.getResponsibility();
    // A fixed user key decides on its own. The advisor and team checks run only when no user key
    // is set.
    if (responsibility.getUserKey() != null) {
      currentUserIsResponsible = CompareUtility.equals(responsibility.getUserKey(), AbstractCoreServerSession.get().getUserKey());
    }
    else if (responsibility.isAdvisor()) {
      // Reads the advisor uids under which the session user advises the case's person, narrowed to
      // the required advisor uid when one is set.
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select("advisorUid")
          .from("BsiPersonAdvisor")
          .where(
              QL.eq("personKey", binds.setPersonKey(caseStepData.getCaseData().getPersonKey())),
              QL.eq("advisorUserKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
          .toContribution();
      if (responsibility.getAdvisorUid() != null) {
        contrib.where(
            QL.eq("advisorUid", binds.setUid(responsibility.getAdvisorUid())));
      }
      List<Uid> advisorUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, contrib.toString())).list();

      // The user is responsible only if the required advisor uid is among the returned uids.
      currentUserIsResponsible = advisorUids.contains(responsibility.getAdvisorUid());
    }
    else if (responsibility.isTeam()) {
      // Reads the teams of the session user, narrowed to memberships with the required team role
      // when one is set.
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select("teamUid")
          .from("BsiTeamUser")
          .where(
              QL.eq("userKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
          .toContribution();
      if (responsibility.getTeamRoleUid() != null) {
        contrib.where(
            QL.eq("roleUid", binds.setUid(responsibility.getTeamRoleUid())));
      }
      List<Uid> teamUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, contrib.toString())).list();

      // The user is responsible only if the required team is among those teams.
      currentUserIsResponsible = teamUids.contains(responsibility.getTeamUid());
    }
    if (!currentUserIsResponsible) {
      // An existing switch-user step is reused instead of adding another one, and the reminder on
      // the case row is cleared.
      for (final CaseStepData<? extends IProcessStepData> step : caseStepData.getCaseData().getCaseStepList()) {
        if (step.getStepData() instanceof ProcessSwitchUserStepData) {
          // use the already existing switch user step
          updateReminderDate(caseStepData.getCaseKey(), null);
          return step;

        }
      }
      // The instruction text names the kind of responsible party (team, advisor, or user) together
      // with the step's responsible display text.
      String message;
      if (responsibility.isTeam()) {
        message = TEXTS.get("ProcessSwitchTeamX", caseStepData.getResponsibleDisplayText());
      }
      else if (responsibility.isAdvisor()) {
        message = TEXTS.get("ProcessSwitchAdvisorX", caseStepData.getResponsibleDisplayText());
      }
      else {
        message = TEXTS.get("ProcessSwitchUserX", caseStepData.getResponsibleDisplayText());
      }
      //get and insert before caseStepData
      CaseStepData<? extends IProcessStepData> switchUserStepData = getProcessSwitchUserStepForStep(caseStepData, message, "(" + TEXTS.get("Forwarded") + ")");
      //insert
      CaseData caseData = caseStepData.getCaseData();
      // The switch-user step is inserted at the index of the checked step, which moves that step
      // one place back. For steps [A, B] with B checked, the list becomes [A, Switch, B].
      caseData.getCaseStepListInternal().add(caseData.getCaseStepList().indexOf(caseStepData), switchUserStepData);
      return switchUserStepData;
    }
    return caseStepData;
  }

  /**
   * Fills a missing or invalid responsibility from the step's authority, or from an earlier
   * set-responsibility step. The display text is refreshed when the responsibility changed, when
   * the step asks for a refresh, or when it has no text.
   */
  protected void updateResponsibility(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseStepData == null) {
      return;
    }
    // check responsibility
    boolean updateDisplayText = caseStepData.isResponsibleDisplayTextNeedsRefresh();
    // The display text is refreshed when the responsibility had to be recomputed, when the step
    // flagged it as stale, or when it is empty.
    if (caseStepData.getResponsibility() == null || !caseStepData.getResponsibility().isValid()) {
      // responsibility may be set by an earlier step
      CaseStepData<? extends IProcessStepData> responsibilitySourceStep = caseStepData;
      // Walks back over backend and virtual ancestors only. The first ancestor that sets
      // responsibility provides the authority, and a visible ancestor of any other kind stops the
      // search. For steps [SetResp, Backend, Current], the authority of SetResp is used.
      CaseStepData<? extends IProcessStepData> ancestor = caseStepData.getAncestorCaseStepData();
      while (ancestor != null && !ProcessUtility.isSetResponsibilityStep(ancestor.getStepData()) && (ProcessUtility.isBackendStep(ancestor.getStepData()) || ProcessUtility.isVirtualStep(ancestor.getStepData()))) {
        ancestor = ancestor.getAncestorCaseStepData();
      }
      if (ancestor != null && ProcessUtility.isSetResponsibilityStep(ancestor.getStepData())) {
        responsibilitySourceStep = ancestor;
      }
      // Works on a copy of the source step's authority. The current user key, if any, is passed on
      // so that an editor responsibility stays with the same user.
      ProcessAuthorityDescriptor authority = DomainRegistry.getDomain(IProcessDomain.class).copyProcessAuthorityDescriptor(responsibilitySourceStep.getStepData().getAuthority());
      UserKey currentUserKey = (caseStepData.getResponsibility() == null ? null : caseStepData.getResponsibility().getUserKey());
      CaseResponsibilityDescriptor responsibility = calculateResponsibility(authority, currentUserKey, caseStepData.getCaseData().getCreationUserKey(), caseStepData.getCaseData().getPersonKey());
      //update responsibility
      caseStepData.setResponsibility(responsibility);
      updateDisplayText = true;
    }
    // display text
    if (updateDisplayText || !StringUtility.hasText(caseStepData.getResponsibleDisplayText())) {
      caseStepData.setResponsibleDisplayTextInternal(resolveResponsibleDisplayText(caseStepData.getResponsibility(), caseStepData.getCaseData().getPersonKey()));
    }
  }

  /**
   * Sets the case status from its dates and steps. The branches are checked in order and the first
   * match wins. A finish date means done. An escalated status is kept. A case missing a status,
   * process or key is a new entry. A passed escalation date, then a passed overdue date, then a
   * passed due date of the first open step mark the case accordingly. A single step that has not
   * started is a new entry; anything else is in progress.
   */
  protected void updateStatus(CaseData caseData) throws ProcessingException {
    if (caseData == null) {
      return;
    }
    // The first step that is not completed is the reference for the due-date and new-entry checks.
    CaseStepData<? extends IProcessStepData> refStep = caseData.getFirstNonCompletedCaseStepData();
    // SLA dates are filled first, so the escalation and overdue comparisons below see dates for
    // new cases as well.
    ensureSlaDate(caseData);
    //finished
    if (caseData.getFinishDate() != null) {
      caseData.setStatusUid(ProcessStatusCodeType.DoneCode.UID);
    }
    else if (ProcessStatusCodeType.EscalatedProcessingCode.UID.equals(caseData.getStatusUid())) {
      // keep escalated status
    }
    else if (caseData.getStatusUid() == null || caseData.getProcessUid() == null || caseData.getCaseKey() == null) {
      caseData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
    }
    else if (caseData.getEscalationDate() != null && caseData.getEscalationDate().before(CoreUtility.now())) {
      caseData.setStatusUid(ProcessStatusCodeType.EscalatedProcessingCode.UID);
    }
    else if (caseData.getOverdueDate() != null && caseData.getOverdueDate().before(CoreUtility.now())) {
      caseData.setStatusUid(ProcessStatusCodeType.OverdueProcessingCode.UID);
    }
    else if (refStep != null && refStep.getDueDate() != null && refStep.getDueDate().before(CoreUtility.now())) {
      caseData.setStatusUid(ProcessStatusCodeType.OverdueStepCode.UID);
    }
    else if (refStep == null || (caseData.getCaseStepList().size() == 1 && refStep.getStartDate() == null)) {
      caseData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
    }
    else {
      caseData.setStatusUid(ProcessStatusCodeType.InProgessCode.UID);
    }
  }

  /**
   * Fills the overdue and escalation dates and their responsibilities from the process settings
   * through the SLA service. The service receives the service line, the creation date and the
   * configured seconds. This happens only when the case has a creation date and only for dates
   * still unset, so a date once computed is kept until something clears it, as assignProcess does
   * for escalation.
   */
  protected void ensureSlaDate(CaseData caseData) throws ProcessingException {
    ISlaService slaService = SERVICES.getService(ISlaService.class);
    if (caseData.getCreationDate() != null) {
      if (caseData.getOverdueDate() == null) {
        if (caseData.getProcessOverdueSeconds() != null) {

          // The SLA service turns the process's overdue seconds into a date, starting from the
          // creation date and taking the service line into account.
          Date overdueDate = slaService.calcSlaDate(caseData.getServiceLineKey(), caseData.getCreationDate(), caseData.getProcessOverdueSeconds().intValue());
          caseData.setOverdueDate(overdueDate);
          caseData.setOverdueTypeUid(caseData.getProcessOverdueAuthority().getResponsibleTypeUid());
          caseData.setOverdueTeamUid(caseData.getProcessOverdueAuthority().getTeamUid());
          caseData.setOverdueTeamRoleUid(caseData.getProcessOverdueAuthority().getTeamRoleUid());
        }
        else {
          // Without process overdue seconds the overdue date and its responsibility are cleared
          // together.
          caseData.setOverdueDate(null);
          caseData.setOverdueTypeUid(null);
          caseData.setOverdueTeamUid(null);
          caseData.setOverdueTeamRoleUid(null);
        }
      }

      if (caseData.getEscalationDate() == null) {
        if (caseData.getProcessEscalationSeconds() != null) {
          // Escalation is computed the same way from the process's escalation seconds and
          // authority.
          Date escalationDate = slaService.calcSlaDate(caseData.getServiceLineKey(), caseData.getCreationDate(), caseData.getProcessEscalationSeconds().intValue());
          caseData.setEscalationDate(escalationDate);
          caseData.setEscalationTypeUid(caseData.getProcessEscalationAuthority().getResponsibleTypeUid());
          caseData.setEscalationTeamUid(caseData.getProcessEscalationAuthority().getTeamUid());
          caseData.setEscalationTeamRoleUid(caseData.getProcessEscalationAuthority().getTeamRoleUid());
        }
        else {
          caseData.setEscalationDate(null);
          caseData.setEscalationTypeUid(null);
          caseData.setEscalationTeamUid(null);
          caseData.setEscalationTeamRoleUid(null);
        }
      }

    }
  }

  protected void updateReminderDate(CaseData caseData) {
    // The case takes over the pending reminder date, or none at all, and the pending change is
    // consumed.
    caseData.setReminderDate(caseData.getNewReminderDate() != null ? caseData.getNewReminderDate().getNewReminderDate() : null);
    caseData.setNewReminderDate(null);
  }

  /**
   * The current step is completed unless the pending reminder change explicitly says not to
   * complete it.
   */
  protected boolean doCompleteStep(CaseData caseData) {
    if (caseData.getNewReminderDate() != null) {
      return !caseData.getNewReminderDate().isDoNotCompleteStep();
    }
    return true;
  }

  /**
   * Turns a process authority into a concrete responsibility. Missing user keys fall back to the
   * session user, and a missing creator falls back to that user. Anything invalid ends as editor.
   * An advisor authority on a case without a person becomes editor too. A result that is not valid
   * is also replaced by editor for the user.
   */
  @Override
  public CaseResponsibilityDescriptor calculateResponsibility(ProcessAuthorityDescriptor authority, UserKey userKey, UserKey caseCreationUserKey, PersonKey casePersonKey) throws ProcessingException {
    if (userKey == null) {
      userKey = AbstractCoreServerSession.get().getUserKey();
    }
    if (caseCreationUserKey == null) {
      caseCreationUserKey = userKey;
    }
    if (authority == null || !authority.isValid()) {
      LOG.warn("Given authority is invalid, assuming 'Editor'. [" + authority + "]");
      authority = ProcessAuthorityDescriptor.editor();
    }
    if (authority.isAdvisor() && casePersonKey == null) {
      LOG.warn("Responsibility 'Advisor' is invalid, because case has no personNr. Assuming 'Editor'.");
      authority = ProcessAuthorityDescriptor.editor();
    }
    CaseResponsibilityDescriptor result = null;
    // The creator-of-case authority gives the case creator, or the resolved user when the creator
    // is unknown.
    if (authority.isCreatorOfTheCase()) {
      result = CaseResponsibilityDescriptor.creatorOfTheCase(caseCreationUserKey);
    }
    else if (authority.isAdvisor()) {
      result = CaseResponsibilityDescriptor.advisor(authority.getAdvisorUid());
    }
    else if (authority.isTeam()) {
      result = CaseResponsibilityDescriptor.team(authority.getTeamUid(), authority.getTeamRoleUid());
    }
    //last as always editor
    else {
      // Any authority that is not creator, advisor or team becomes editor for the user. A type
      // that is not editor either is logged first.
      if (!authority.isEditor()) {
        LOG.warn(new StringBuilder("Unknown responsibleTypeUid=").append(authority.getResponsibleTypeUid()).append(", assuming 'Editor'").toString());
      }
      result = CaseResponsibilityDescriptor.editor(userKey);
    }
    if (!result.isValid()) {
      LOG.warn(new StringBuilder("Responsibility descriptor is not valid: ").append(result).append(". Assuming 'Editor'").toString());
      result = CaseResponsibilityDescriptor.editor(userKey);
    }
    return result;
  }

  /**
   * Builds the label of an authority from code texts: for a team, the role text followed by a
   * colon and then the team text; for an advisor, the advisor text; otherwise the text of the
   * responsible type.
   */
  @Override
  public String resolveAuthorityDisplayText(ProcessAuthorityDescriptor authority) throws ProcessingException {
    if (authority == null) {
      return null;
    }
    String text = null;
    if (authority.isTeam()) {
      String teamName = CoreUtility.getCodeText(authority.getTeamUid());
      String roleName = CoreUtility.getCodeText(authority.getTeamRoleUid());
      text = StringUtility.join(" ", StringUtility.box("", roleName, ":"), teamName);
    }
    else if (authority.isAdvisor()) {
      text = CoreUtility.getCodeText(authority.getAdvisorUid());
    }
    else {
      text = CoreUtility.getCodeText(authority.getResponsibleTypeUid());
    }
    return text;

  }

  /**
   * Builds the label of a concrete responsibility: team text with the role in parentheses, then
   * advisor text, then the user's lookup text. It returns null when none of these applies.
   */
  public String resolveResponsibleDisplayText(CaseResponsibilityDescriptor responsibility, PersonKey casePersonKey) throws ProcessingException {
    if (responsibility == null) {
      return null;
    }
    String text = null;
    if (responsibility.isTeam()) {

      String teamName = CoreUtility.getCodeText(responsibility.getTeamUid());
      String roleName = CoreUtility.getCodeText(responsibility.getTeamRoleUid());
      text = StringUtility.join(" ", teamName, StringUtility.box("(", roleName, ")"));
    }
    else if (responsibility.isAdvisor()) {

      text = CoreUtility.getCodeText(responsibility.getAdvisorUid());
    }
    else if (responsibility.getUserKey() != null) {

      text = CoreUtility.getKeyLookupText(UserLookupCall.class, responsibility.getUserKey());

    }

    return text;
  }

  /*
   * Lock
   */
  public CaseData acquireLock(CaseData caseData, SemaphoreToken semaphore) {
    // A failed lock does not throw. The semaphore stays null and the failure message is kept as
    // the locked-by message, so the case still loads for reading. A null case is returned
    // unchanged.
    if (caseData != null) {
      try {
        ISemaphoreBaseService svc = SERVICES.getService(ISemaphoreBaseService.class);
        SemaphoreToken result = svc.acquire(caseData.getCaseKey(), semaphore);
        caseData.setSemaphore(result);
        caseData.setLockedByMessage(null);
      }
      catch (ProcessingException e) {
        caseData.setSemaphore(null);
        caseData.setLockedByMessage(e.getMessage());
      }
    }
    return caseData;
  }

  /**
   * Checks the semaphore row of the case. If another user holds it and the current step is open
   * and not already a switch-user step, a switch-user step naming the holder is inserted in front
   * of it and made current.
   */
  protected void checkLock(CaseData caseData) throws ProcessingException {
    if (caseData == null) {
      return;
    }
    // semaphore not hold by current user?
    BsiSemaphore semaphore = JPA.get(BsiSemaphore.class, caseData.getCaseKey());
    if (semaphore != null && CompareUtility.notEquals(semaphore.getUserKey(), AbstractCoreServerSession.get().getUserKey())) {
      // we must insert a ProcessSwitchUserStep into current position of step list
      CaseStepData<? extends IProcessStepData> currentCaseStepData = caseData.getCurrentCaseStepData();
      // No insertion when there is no open current step or when it is already a switch-user step,
      // so repeated loads do not stack them.
      if (currentCaseStepData == null || currentCaseStepData.getCompletionDate() != null || ProcessUtility.isSwitchUserStep(currentCaseStepData.getStepData())) {
        return;
      }
      String message = TEXTS.get("ProcessLockedUserX", semaphore.getBsiPerson().getDisplayName());

      // get and insert
      CaseStepData<ProcessSwitchUserStepData> switchUserStepData = getProcessSwitchUserStepForStep(currentCaseStepData, message, null);
      // Inserted at the current step's index, so the real step follows right after the switch
      // step, the order handleProcessSwitchUserStep expects.
      caseData.getCaseStepListInternal().add(caseData.getCaseStepList().indexOf(currentCaseStepData), switchUserStepData);
      caseData.setCurrentCaseStepData(switchUserStepData);
    }
  }

  /**
   * Builds a switch-user step that stands in for the given step. It carries the same name with an
   * optional suffix and the same responsible display text. Its instruction is the given message,
   * or a suspend notice when the original step starts in the future. It starts now.
   */
  protected CaseStepData<ProcessSwitchUserStepData> getProcessSwitchUserStepForStep(CaseStepData<? extends IProcessStepData> caseStepData, String messageName, String stepNameSuffix) {
    CaseStepData<ProcessSwitchUserStepData> switchCaseStepData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(ProcessSwitchUserStepData.class);
    switchCaseStepData.setCaseData(caseStepData.getCaseData());
    switchCaseStepData.getStepData().setStepNameInternal(StringUtility.join(" ", caseStepData.getStepData().getStepName(), stepNameSuffix));
    // stepData.responsibleDisplayText
    switchCaseStepData.setResponsibleDisplayTextInternal(caseStepData.getResponsibleDisplayText());
    // A start date after now means the step is postponed, so the suspend text with the formatted
    // date replaces the message.
    if (CompareUtility.compareTo(caseStepData.getStartDate(), CoreUtility.now()) > 0) {
      // suspend step until startDate
      switchCaseStepData.getStepData().setInstructionsInternal(TEXTS.get("ProcessSuspend", DateUtility.formatDate(caseStepData.getStartDate())));
    }
    else {
      switchCaseStepData.getStepData().setInstructionsInternal(messageName);
    }
    // stepData.startDate
    switchCaseStepData.setStartDate(CoreUtility.now());

    return switchCaseStepData;
  }

  /**
   * The first switch-user step in the list takes over the key of the step that follows it, and
   * that step is hidden. Saving and the active-time bookkeeping then refer to the stored step
   * behind the placeholder. Later switch-user steps are left as they are.
   */
  protected void handleProcessSwitchUserStep(CaseData caseData) {
    if (caseData == null) {
      return;
    }
    // correct caseStepKey to that of "actual" step
    for (CaseStepData<? extends IProcessStepData> caseStepData : caseData.getCaseStepList()) {
      if (!ProcessUtility.isSwitchUserStep(caseStepData.getStepData())) {
        continue;
      }
      CaseStepData<? extends IProcessStepData> nextCaseStepData = caseStepData.getNextCaseStepData();
      if (nextCaseStepData != null) {
        // transfer caseStepKey of the stored step to the switchUserStep
        caseStepData.setCaseStepKey(nextCaseStepData.getCaseStepKey());
        nextCaseStepData.setVisible(false);
      }
      break;
    }

  }

  /**
   * assign process and initialize caseData
   */
  @Override
  public CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException {
    if (caseData == null || processUid == null) {
      return caseData;
    }
    // get processData
    IProcessData processData = ProcessUtility.getProcessData(processUid);
    if (processData == null) {
      LOG.warn(new StringBuilder("Unknown processUid ").append(processUid).append(" for caseNr=").append(caseData.getCaseKey()).append(". Process cannot be assigned.").toString());
      return caseData;
    }
    caseData.setProcessData(processData);
    caseData.setEscalationDate(null);
    updateForecastStepList(caseData);
    //store
    caseData = store(caseData);
    // Runs after store, because the case key and the visible attributes it refreshes are only
    // final then.
    storeDefaultAttributeValues(caseData);
    return caseData;
  }

  /**
   * Only visible attributes that are still empty get the process default, and each is stored on
   * the case right away. With no visible attributes, nothing happens.
   */
  protected void storeDefaultAttributeValues(CaseData caseData) throws ProcessingException {
    if (caseData.getVisibleAttributes() == null) {
      return;
    }
    ICustomerServiceBaseService customerService = SERVICES.getService(ICustomerServiceBaseService.class);
    IAttributeBaseService attributeService = SERVICES.getService(IAttributeBaseService.class);
    for (AttributeBean attributeBean : caseData.getVisibleAttributes()) {
      if (!attributeBean.isEmpty()) {
        continue;
      }
      customerService.assignDefaultAttributeValue(caseData.getProcessUid(), attributeBean);
      attributeService.storeAttributeBean(caseData.getCaseKey(), attributeBean);
    }
  }

  /*
   * remove
   */
  public int remove(SemaphoreToken semaphore) throws ProcessingException {
    // Resolves a semaphore token to its case and deletes that case with force. Tokens for other
    // item types delete nothing and return 0.
    if (semaphore != null && semaphore.getItemKey() instanceof CaseKey) {
      return remove(true, new CaseKey[]{(CaseKey) semaphore.getItemKey()});
    }
    return 0;
  }

  /**
   * Deletes without force, so each case must pass the permission check or have only one step.
   */
  public int remove(CaseKey ... caseKey) throws ProcessingException {
    return remove(false, caseKey);
  }

  /**
   * Filters the keys before the base service deletes them. With force every key passes. Otherwise
   * a case passes if the user has delete permission or the case has exactly one step. A single key
   * that fails is vetoed with a message; among several keys, failing ones are dropped silently.
   * The result is whatever the base service returns.
   */
  @Override
  public int remove(boolean force, CaseKey ... caseKey) throws ProcessingException {
    if (caseKey == null || caseKey.length == 0) {
      return 0;
    }
    // do precheck
    List<CaseKey> caseIds = new ArrayList<CaseKey>();
    for (CaseKey id : caseKey) {
      boolean canDelete = CoreAccess.check(new DeleteCasePermission(id));
      // only one step --> may delete
      if (!force && !canDelete) {
        CoreBinds binds = new CoreBinds();
        long stepCount = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
            QL.select(QL.count("1"))
                .from("BsiCaseStep")
                .where(
                    QL.eq("caseKey", binds.setCaseKey(id))))).uniqueResult();
        // A case with exactly one step, typically an abandoned new case, may be deleted without
        // the delete permission.
        canDelete = stepCount == 1;
        if (caseKey.length == 1 && !canDelete) {
          throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
        }
      }
      if (force || canDelete) {
        caseIds.add(id);
      }
    }
    return SERVICES.getService(IProcessWizardBaseService.class).remove(force, caseIds.toArray(new CaseKey[caseIds.size()]));
  }

  @Override
  public boolean isCaseFinished(CaseKey caseKey) throws ProcessingException {
    // Reads the case through the super-user access path. A missing case is vetoed instead of being
    // treated as unfinished; otherwise the case counts as finished when it has an end event.
    BsiCase bsiCase = JPA.getSuperUser(BsiCase.class, caseKey);
    if (bsiCase == null) {
      throw new VetoException(TEXTS.get("CaseDeleted"));
    }
    if (bsiCase.getEvtEnd() != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Loads each output parameter's stored value by step key and output index and sets it raw.
   * Indexes without a row get null.
   */
  @SuppressWarnings("unchecked")
  protected void fillOutputValues(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    for (AbstractProcessStepOutputParameter<? extends Serializable> outParam : caseStepData.getStepData().getAllOutputParameters()) {
      Serializable result = getOutputValue(caseStepData.getCaseStepKey(), outParam.getIndex(), outParam.getValueDataType());
      ((AbstractProcessStepOutputParameter<Serializable>) outParam).setRawValue(result);
    }
  }

  /**
   * Resolves a parameter source for the given step. The process person and process case sources
   * return the case's person and case key. Otherwise the ancestors are searched from nearest to
   * oldest, so the most recent matching step supplies the output. The result is null when nothing
   * matches, when the source is null, or when the step has no case.
   */
  protected <T extends Serializable> T getInputValue(CaseStepData<? extends IProcessStepData> currentCaseStepData, ProcessStepParameterSource parameterSource, Class<T> parameterType) throws ProcessingException {
    if (currentCaseStepData == null) {
      throw new IllegalArgumentException("Parameter 'currentCaseStepData' must not be null.");
    }
    if (parameterSource == null) {
      return null;
    }

    if (parameterType == null) {
      throw new IllegalArgumentException("Parameter 'parameterType' must not be null.");
    }

    CaseData caseData = currentCaseStepData.getCaseData();
    if (caseData == null) {
      LOG.warn(new StringBuilder("Could not determine input value for step ").append(currentCaseStepData.getCaseStepKey()).append(" because step has no assigned caseData.").toString());
      return null;
    }
    if (CompareUtility.equals(parameterSource.getStepUid(), ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {

      return TypeCastUtility.castValue(caseData.getPersonKey(), parameterType);
    }
    if (CompareUtility.equals(parameterSource.getStepUid(), ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
      return TypeCastUtility.castValue(caseData.getCaseKey(), parameterType);
    }
    CaseStepData<? extends IProcessStepData> cs = currentCaseStepData.getAncestorCaseStepData();
    while (cs != null) {
      if (CompareUtility.equals(cs.getStepData().getStepUid(), parameterSource.getStepUid())) {
        AbstractProcessStepOutputParameter<?/* ANY */> srcParam = cs.getStepData().getParameterByOutputIndex(parameterSource.getIndex());
        return TypeCastUtility.castValue(srcParam.getValue(), parameterType);
      }

      cs = cs.getAncestorCaseStepData();
    }
    return null;
  }

  /**
   * Reads the output row for a step key and index and deserializes its data to the requested type.
   * Rows without usable data fall back to the legacy numeric value.
   */
  protected <T extends Serializable> T getOutputValue(CaseStepKey srcCaseStepKey, int srcParamIndex, Class<T> parameterType) throws ProcessingException {
    BsiCaseStepOutput caseStepOutput = JPA.get(BsiCaseStepOutput.class, CaseStepOutputKey.createEx(srcCaseStepKey, srcParamIndex));
    if (caseStepOutput == null) {
      return null;
    }
    if (caseStepOutput.getData() != null) {
      try {
        return CoreUtility.convertToObject(caseStepOutput.getData(), parameterType);
      }
      catch (Exception e) {
        CoreUtility.convertToObject(caseStepOutput.getData(), Long.class);
      }
    }
    // A nonzero legacy number requested as a non-Long type is only logged; the conversion is still
    // attempted below.
    if (caseStepOutput.getLegacyValue() != 0 && parameterType != Long.class) {
      LOG.warn(new StringBuilder("Got legacy value of type ").append(Long.class.getName()).append(", but requested parameter type is ").append(parameterType.getName()).append(". Trying to convert type...").toString());
    }
    //implicit cast on legacy key descriptor to get internal representation
    try {
      // Reads the key type's static DESCRIPTOR field by reflection and builds a key from the
      // legacy number. Types without that field fall through to a plain cast.
      IDomainKeyDescriptor keyDesc = (IDomainKeyDescriptor) parameterType.getField("DESCRIPTOR").get(null);
      if (keyDesc != null) {
        return (T) keyDesc.newInstance(caseStepOutput.getLegacyValue());
      }
    }
    catch (Throwable e) {
      // nop
    }
    //explicit cast
    try {
      // A plain cast of the legacy number is the last attempt; if it fails, the error is logged
      // and null is returned.
      return TypeCastUtility.castValue(caseStepOutput.getLegacyValue(), parameterType);
    }
    catch (Throwable e) {
      LOG.error(new StringBuilder("No legacy cast possible: ").append(e.getMessage()).toString(), e);
      return null;
    }
  }

  /**
   * Steps without input parameters need no binding. A step with no step uid takes its bindings
   * from the dynamic binding rows; a configured step takes them from the configured bindings of
   * its step uid.
   */
  protected void bindStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseData == null || caseStepData == null) {
      return;
    }
    if (caseStepData.getStepData().getAllInputParameters().isEmpty()) {
      return;
    }
    if (caseStepData.getStepData().getStepUid() == null) {
      bindDynamicStep(caseData, caseStepData);
    }
    else {
      bindConfiguredStep(caseData, caseStepData);
    }
  }

  /**
   * Applies the dynamic binding rows stored for this step key, in parameter-index order. A row
   * without a source step binds the case person, but only into a parameter typed for a person key.
   * Other rows copy the output value at the source index from the source step, and rows whose
   * source step is not loaded are skipped.
   */
  protected void bindDynamicStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiStepBindingDynamic> stepBindingDynamicList = binds.applyQueryParameters(JPA.createSQL92Query(BsiStepBindingDynamic.class,
        QL
            .select("*")
            .from("BsiStepBindingDynamic")
            .where(
                QL.eq("caseStepKey", binds.setCaseStepKey(caseStepData.getCaseStepKey())))
            .orderBy("paramIndex")
        )).list();
    for (BsiStepBindingDynamic stepBindingDynamic : stepBindingDynamicList) {
      // A binding row whose input index the step does not define is ignored.
      AbstractProcessStepInputParameter<Serializable> inParam = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(stepBindingDynamic.getParamIndex()), Serializable.class);
      if (inParam == null) {
        continue;
      }
      if (stepBindingDynamic.getSrcCaseStepKey() == null) {
        // personNr
        AbstractProcessStepInputParameter<PersonKey> parameter = ProcessUtility.castOrNull(inParam, PersonKey.class);
        if (parameter != null) {
          parameter.setValue(caseData.getPersonKey());
        }
      }
      else {
        CaseStepData<? extends IProcessStepData> cs = caseData.getCaseStepData(stepBindingDynamic.getSrcCaseStepKey());
        if (cs != null) {
          AbstractProcessStepOutputParameter<?> srcParam = cs.getStepData().getParameterByOutputIndex(stepBindingDynamic.getSrcParamIndex());
          inParam.setValue(srcParam.getValue());
        }
      }

    }
  }

  /**
   * Applies the configured bindings of the step uid. Rows are read by parameter index and then
   * sort code, and the first row that assigns a parameter wins; later rows for the same parameter
   * are skipped. A step-output source uses the most recent case step with that uid. For bindings
   * with sort codes 1 and 2 on one parameter, where the first source step never ran, the second
   * binding fills it.
   */
  protected void bindConfiguredStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiUcStepBinding> stepBindings = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class,
        QL
            .select("*")
            .from("BsiUcStepBinding")
            .where(
                QL.eq("stepUid", binds.setUid(caseStepData.getStepData().getStepUid())))
            .orderBy("paramIndex", "sortcode")
        ))
        .list();
    // Records which input parameters are already bound, so bindings further down the sort order
    // cannot overwrite them.
    Set<AbstractProcessStepInputParameter<Serializable>> inParamSet = new HashSet<AbstractProcessStepInputParameter<Serializable>>();
    bindingLoop: for (BsiUcStepBinding stepBinding : stepBindings) {
      if (stepBinding == null) {
        continue;
      }
      AbstractProcessStepInputParameter<Serializable> inParam = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(stepBinding.getParamIndex()), Serializable.class);
      //if not set already (priority sort order)
      if (inParam != null && !inParamSet.contains(inParam)) {
        if (CompareUtility.equals(stepBinding.getSrcStepUid(), ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
          // Person and case sources bind only into parameters whose connection criteria match the
          // person or case key descriptor. Otherwise the binding does nothing and the next row may
          // still fill the parameter.
          if (inParam.getConnectionCriteria() != null && inParam.getConnectionCriteria().equals(PersonKey.DESCRIPTOR)) {
            inParam.setValue(caseData.getPersonKey());
            inParamSet.add(inParam);
          }
        }
        else if (CompareUtility.equals(stepBinding.getSrcStepUid(), ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
          if (inParam.getConnectionCriteria() != null && inParam.getConnectionCriteria().equals(CaseKey.DESCRIPTOR)) {
            inParam.setValue(caseData.getCaseKey());
            inParamSet.add(inParam);
          }
        }
        else {
          //most recent source step has priority
          for (CaseStepData<? extends IProcessStepData> cs : CoreUtility.reverseIterable(caseData.getCaseStepList())) {
            if (CompareUtility.equals(cs.getStepData().getStepUid(), stepBinding.getSrcStepUid())) {
              AbstractProcessStepOutputParameter<?/* ANY */> srcParam = cs.getStepData().getParameterByOutputIndex(stepBinding.getSrcParamIndex());
              inParam.setValue(srcParam.getValue());
              inParamSet.add(inParam);
              continue bindingLoop;
            }
          }
        }
      }
    }
  }

  /**
   * Update the reminderdate of customerCase
   */
  @Override
  public void updateReminderDate(CaseKey caseKey, Date reminder) throws ProcessingException {
    // Writes the reminder directly to the case row, without going through caseData.
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    crmCase.setEvtRemind(reminder);
  }

  /**
   * Lists up to 10 other cases of the person, newest start first, leaving out the given case. Each
   * row holds the case key, the case number, an HTML summary card with status, responsible, start
   * and process, and the status uid, in that column order.
   */
  public Object[][] getPersonCasesData(PersonKey personKey, CaseKey caseKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiCase> cases = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class, 
        QL.select("*")
            .from("BsiCase")
            .where(
                QL.eq("personKey", binds.setPersonKey(personKey)),
                QL.ne("key", binds.setCaseKey(caseKey)))
            .orderBy("evtStart DESC")
            )).setMaxResults(10).list();
    ICaseBaseService caseBaseService = SERVICES.getService(ICaseBaseService.class);
    // Each row has four columns: key, case number, HTML summary and status uid.
    Object[][] result = new Object[cases.size()][4];
    for (int i = 0; i < cases.size(); i++) {
      BsiCase crmCase = cases.get(i);
      BsiCaseStep caseStep = crmCase.getBsiCurrentCaseStep();
      StringBuilder html = new StringBuilder();
      html.append("<html>");
      html.append("<head>");
      html.append("   <style type=\"text/css\">");
      html.append("   a {    color: #5B95C2;   }");
      html.append("   </style> ");
      html.append("</head> ");
      html.append("<body>");
      html.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-left:2px;margin-right:2px;margin-top:0px;margin-bottom:2px;\">");
      // header and description line
      html.append("<tr><td class=\"tableheader\" colspan=\"2\">");
      html.append("#");
      if (!StringUtility.isNullOrEmpty(crmCase.getCaseNo())) {
        html.append(crmCase.getCaseNo());
      }
      html.append(" - ");
      html.append(TEXTS.get("Status"));
      html.append(": ");
      if (crmCase.getStatusUid() != null) {
        html.append(CoreUtility.getCodeText(crmCase.getStatusUid()));
      }
      html.append("<br>");
      // The responsible line appears only when the case row still points at a current step;
      // finished cases have none.
      if (caseStep != null) {
        html.append(TEXTS.get("Responsible"));
        html.append(": ");
        html.append(caseBaseService.getStepResponsibleDisplayText(caseStep));
        html.append("<br>");
      }
      html.append(TEXTS.get("RegisteredOn"));
      html.append(": ");
      html.append(DateUtility.formatDateTime(crmCase.getEvtStart()));

      html.append("</td></tr>");
      html.append("<tr><td colspan=\"2\">").append(StringUtility.nvl(StringUtility.htmlEncode(CoreUtility.getCodeText(crmCase.getProcessUid())), "")).append("</td></tr>");

      html.append("<tr><td width=\"99%\"/><td class=\"td.tablefooter\" width=\"1%\" align=\"right\" valign=\"top\">");
      // The show link is built from the case key, so the client can open the case from the card.
      html.append(DomainUtility.createHtmlLink(crmCase.getKey(), TEXTS.get("Show_")));
      html.append("    </td></tr>");
      // finish doc
      html.append("</table>");
      html.append("</body>");
      html.append("</html>");

      result[i][0] = crmCase.getKey();
      result[i][1] = crmCase.getCaseNo();
      result[i][2] = html.toString();
      result[i][3] = crmCase.getStatusUid();
    }
    return result;
  }

  /*
   * communication - history
   */
  @Override
  public AbstractFormData[] getCaseCommunicationHistory(CaseKey caseKey) throws ProcessingException {
    // Finds every communication linked to any step of the case and loads each one without taking a
    // lock. The results keep the order the query returned.
    ArrayList<AbstractFormData> contacts = new ArrayList<AbstractFormData>();
    ICommunicationProcessService service = SERVICES.getService(ICommunicationProcessService.class);

    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communicationAlias = new BsiCommunication_aliased("ccu");
    BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased();
    List<CommunicationKey> communicationKeys = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL
            .select(communicationAlias.key)
            .from(communicationAlias.TABLE)
            .where(
                QL.existsInTable(caseStep.TABLE)
                    .where(
                        QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)),
                        QL.eq(caseStep.key, communicationAlias.caseStepKey)))
        )).list();
    for (CommunicationKey communicationKey : communicationKeys) {
      CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      param.setCommunicationKey(communicationKey);
      param.setAcquireLock(false);
      AbstractFormData c = service.load(param);
      contacts.add(c);
    }
    return contacts.toArray(new AbstractFormData[contacts.size()]);

  }

  @Override
  public AbstractFormData storeCaseCommunication(CommunicationFormParam param) throws ProcessingException {
    // Only the first case key of the param is used. Without an explicit step key, the step key
    // stored as current on the case row is used.
    CaseKey caseKey = param.getCaseKeys() != null && param.getCaseKeys().length > 0 ? param.getCaseKeys()[0] : null;
    CaseStepKey caseStepKey = param.getCaseStepKey();
    if (caseKey != null && caseStepKey == null) {
      caseStepKey = getCurrentCaseStepKey(caseKey);
    }
    AbstractFormData formData = null;
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    // A new communication needs a case or a step key. Missing origin, responsible user, start and
    // channel default to contact center, the session user, now and memo. Start times are always
    // truncated to whole seconds.
    if (param.getCommunicationKey() == null) {
      if (caseStepKey == null && caseKey == null) {
        throw new VetoException(TEXTS.get("InvalidValue") + " [CaseNr:" + caseKey + ", CaseStepNr:" + caseStepKey + "]");
      }
      if (param.getOriginUid() == null) {
        param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
      }
      if (param.getResponsibleUserKey() == null) {
        param.setResponsibleUserKey(AbstractCoreServerSession.get().getUserKey());
      }
      if (param.getStartDate() == null) {
        param.setStartDate(DateUtility.truncDateToSecond(CoreUtility.now()));
      }
      else {
        param.setStartDate(DateUtility.truncDateToSecond(param.getStartDate()));
      }
      if (param.getMessageChannelUid() == null) {
        param.setMessageChannelUid(MessageChannelCodeType.MemoCode.UID);
      }
      param.setCaseKeys(new CaseKey[]{caseKey});
      param.setCaseStepKey(caseStepKey);

      formData = DomainRegistry.newFormData(CommunicationFormData.class);
      commSvc.prepareCreate(param, formData);
      commSvc.create(formData);
    }
    else {
      // An existing communication is reloaded, linked to the resolved case and step, and stored
      // again. Only those two links are changed.
      formData = DomainRegistry.newFormData(CommunicationFormData.class);
      commSvc.loadFlat(param, formData);
      final ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      facade.setCaseKeys(new CaseKey[]{caseKey});
      facade.setCaseStepKey(caseStepKey);
      commSvc.storeFlat(formData);
    }
    return formData;
  }

  /**
   * Points each given communication at the current step of the target case. Then, for each case
   * number that resolves to the target case itself, it makes a copy of every communication on that
   * step. The target case's full communication history is returned.
   */
  public AbstractFormData[] moveCommunication(CaseKey newCaseKey, String[] newCaseNos, CommunicationKey ... communicationKeys) throws ProcessingException {
    // move contact to valid case steps
    List<CaseKey> caseKeys;
    if (newCaseNos != null && newCaseNos.length != 0) {
      CoreBinds binds = new CoreBinds();
      caseKeys = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class,
          QL
              .select("key")
              .from("BsiCase")
              .where(
                  QL.in("caseNo", binds.setList(newCaseNos)))
          )).list();
    }
    else {
      // Without case numbers no copies are made, and the communications are only re-pointed.
      caseKeys = Collections.emptyList();
    }
    if (newCaseKey == null) {
      throw new ProcessingException("Move contacts for case, invalid caseNr " + newCaseKey);
    }
    // The target's current step comes from its case row. If the row has none, the communications
    // end up with no step.
    CaseStepKey caseStepKey = getCurrentCaseStepKey(newCaseKey);
    // do database update
    if (communicationKeys != null) {
      for (CommunicationKey communicationKey : communicationKeys) {
        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL
                .update("BsiCommunication")
                .set(
                    "caseStepKey", binds.setCaseStepKey(caseStepKey))
                .where(
                    QL.eq("key", binds.setCommunicationKey(communicationKey)))
            )).executeUpdate();
      }

      ICommunicationProcessService commSvc = SERVICES.getService(ICommunicationProcessService.class);
      ICommunicationBaseService commBaseSvc = SERVICES.getService(ICommunicationBaseService.class);
      for (CaseKey nr : caseKeys) {
        // Copies are made only when a listed case number belongs to the target case. A list naming
        // other cases copies nothing.
        if (newCaseKey.equals(nr)) {
          CommunicationFormParam param;
          // create new copies
          for (CommunicationKey communicationKey : communicationKeys) {
            param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
            param.setAcquireLock(false);
            param.setCommunicationKey(communicationKey);
            AbstractFormData formData = commSvc.semanticCopy(param);
            final ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
            facade.setCaseStepKey(caseStepKey);
            commBaseSvc.create(formData);
          }
        }
      }
    }

    return getCaseCommunicationHistory(newCaseKey);
  }

  /**
   * Reads the stored current step key of a case, or returns null when the case row does not exist.
   */
  protected CaseStepKey getCurrentCaseStepKey(CaseKey caseKey) throws ProcessingException {
    BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
    if (bsiCase == null) {
      return null;
    }
    else {
      return bsiCase.getCurrentCaseStepKey();
    }
  }

  /**
   * Decides the branch of a decide-by-search step. The step's configured search is run against the
   * root entity of the configured key type, restricted to the entity key taken from the step's
   * input. Any hit gives the contained option; no hit, or a key type that is not a root key, gives
   * the not-contained option.
   */
  public AbstractProcessStepTransition decideBySearch(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    ProcessDecideBySearch processDecision = (ProcessDecideBySearch) ProcessUtility.getProcessDecision(ProcessDecideBySearch.DECISION_TYPE_KEY);
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();

    ProcessDecideBySearchSettings configurationData = (ProcessDecideBySearchSettings) processDecision.loadDecisionSettings(caseStepData.getStepData().getStepUid());
    IDomainKeyDescriptor keyDesc = configurationData.getDomainKeyDescriptor();
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), keyDesc);
    // A key type with no registered root entity cannot be searched, so this is a hard error and
    // not a decision.
    if (rootEntityPath == null) {
      throw new IllegalStateException("No " + ICoreDataModelEntityWithDomainKey.class.getSimpleName() + " registered for key descriptor " + keyDesc);
    }

    IDataModelEntity rootEntity = rootEntityPath.lastElement();
    IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
    if (rootEntityPart == null) {
      throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
    }
    // Only the primary key column is selected, since the decision needs only to know whether at
    // least one row matches.
    rootEntityPart.addColumn(QL.col(rootEntityPart.getPrimaryAttribute()));

    Class<? extends IDomainKey> keyClass = keyDesc.getKeyClass();
    if (!IDomainRootKey.class.isAssignableFrom(keyClass)) {
      return processDecision.getDecisionOptionNotContainedInSearch();
    }

    // The entity key comes from the configured parameter source of the step, resolved through
    // getInputValue.
    IDomainRootKey entityKey = getInputValue(caseStepData, configurationData.getParameterSource(), (Class<? extends IDomainRootKey>) keyClass);
    rootEntityPart.addConstraint(QL.eq(rootEntityPart.getPrimaryAttribute(), builder.getBinds().setDomainKey(entityKey)));

    // The configured search form data adds its own constraints on top of the key constraint.
    Object[][] data = JPAOutline.createQuery(rootEntityPart, null, configurationData.getSearchFormData(), null).arrayResult();
    if (data != null && data.length > 0) {
      return processDecision.getDecisionOptionContainedInSearch();
    }
    else {
      return processDecision.getDecisionOptionNotContainedInSearch();
    }
  }

  /**
   * Appends the step at the end of the case's step list and stores the case. It does not become
   * the next step.
   */
  public CaseData addDynamicStepLater(CaseData caseData, CaseStepData<? extends IProcessStepData> step, ProcessStepParameterSourceDynamic ... inParams) throws ProcessingException {
    return addDynamicStepInternal(caseData, step, false, inParams);
  }

  /**
   * Inserts the step as the next one after the current step and stores the case, so that
   * storeAndNext continues with it.
   */
  public CaseData addDynamicStep(CaseData caseData, CaseStepData<? extends IProcessStepData> step, ProcessStepParameterSourceDynamic ... inParams) throws ProcessingException {
    return addDynamicStepInternal(caseData, step, true, inParams);
  }

  /**
   * The case is stored first so the new step has a key before its binding rows refer to it. Each
   * source is saved as one dynamic binding row, with input index 0, 1, 2 in argument order,
   * pointing at the source step key and its output index. Two sources give rows for inputs 0 and
   * 1, which bindDynamicStep reads back by index.
   */
  protected CaseData addDynamicStepInternal(CaseData caseData, CaseStepData<? extends IProcessStepData> step, boolean isNextStep, ProcessStepParameterSourceDynamic ... inParams) throws ProcessingException {
    if (isNextStep) {
      caseData.addNextCaseStepData(step);
    }
    else {
      caseData.addCaseStepData(step);
    }
    // store
    store(caseData);
    int index;
    // create stepBindings
    if (inParams == null || inParams.length <= 0) {
      return caseData;
    }
    index = 0;
    for (ProcessStepParameterSourceDynamic inParam : inParams) {
      BsiStepBindingDynamic stepBindingDynamic = ServerDomainRegistry.newJPAEntity(BsiStepBindingDynamic.class);
      stepBindingDynamic.setCompositeKey(StepBindingDynamicKey.createEx(step.getCaseStepKey(), index, inParam.getCaseStepKey(), inParam.getIndex()));
      JPA.persist(stepBindingDynamic);
      index++;
    }
    return caseData;
  }

  /**
   * Undoes the open current step by going back to the nearest non-backend ancestor. The ancestor
   * is reopened and takes over the working time stored for the dismissed step, and every step
   * after the ancestor is deleted. A completed current step is vetoed.
   */
  public CaseData dismissCurrentStep(CaseData caseData) throws ProcessingException {
    if (caseData == null) {
      return null;
    }
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    if (current == null) {
      return caseData;
    }
    if (current.getCompletionDate() != null) {
      throw new VetoException(TEXTS.get("CannotDismissStep"));
    }
    CaseStepData<? extends IProcessStepData> ancestor = findAncestorStepData(caseData, current);
    if (ancestor != null) {
      ancestor.setCompletionDate(null);
      ancestor.setCompletionUserKey(null);
      ancestor.setSaveNeeded(true);

      // The dismissed step's stored working seconds become the ancestor's active time. The next
      // store adds them to the ancestor's row.
      BsiCaseStep caseStep = JPA.get(BsiCaseStep.class, current.getCaseStepKey());
      if (caseStep.getWorkingTimeSeconds() != null) {
        ancestor.setCurrentActiveTimeInMilliSec(caseStep.getWorkingTimeSeconds() * 1000L);
      }
    }
    // A null ancestor leaves the case without a current step. In that case the loop below deletes
    // no steps.
    caseData.setCurrentCaseStepData(ancestor);

    // remove rest of steps
    for (Iterator<CaseStepData<? extends IProcessStepData>> it = caseData.getCaseStepListInternal().iterator(); it.hasNext();) {
      CaseStepData<? extends IProcessStepData> caseStepData = it.next();
      if (caseStepData == ancestor) {
        while (it.hasNext()) {
          CaseStepData<? extends IProcessStepData> stepToDelete = it.next();
          // remove from db
          removeCaseStepData(stepToDelete);
          it.remove();
        }
        break;
      }
    }
    // If only the person-search step is left, the process is removed and the forecast cleared,
    // putting the case back to its initial state.
    if (caseData.getCaseStepList().size() == 1 && caseData.getCaseStepList().get(0).getStepData() instanceof ProcessSearchPersonStepData) {
      // reset case to initial state
      caseData.setProcessData(null);
      caseData.getForecastStepList().clear();
    }
    // Rebuilding the forecast after the steps were removed makes the dismissed steps come back as
    // planned steps.
    updateForecastStepList(caseData);

    // store changes
    store(caseData);
    return caseData;

  }

  /**
   * Returns the nearest earlier step that is not a backend step, skipping the steps a backend run
   * may have produced. The result is null when no such step exists.
   */
  protected CaseStepData<? extends IProcessStepData> findAncestorStepData(CaseData caseData, CaseStepData<? extends IProcessStepData> current) {
    CaseStepData<? extends IProcessStepData> ancestor = caseData.getAncestorCaseStepData(current);
    while (ancestor != null && ProcessUtility.isBackendStep(ancestor.getStepData())) {
      ancestor = ancestor.getAncestorCaseStepData();
    }
    return ancestor;
  }

  /**
   * Deletes one step row and its dependants while keeping the chain intact. The order of
   * statements matters, because the first two updates read the step row before it is deleted.
   */
  protected void removeCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("c");
    BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");

    // Communications on the removed step move to its ancestor. If it has none, they move to the
    // step that follows it, and otherwise they keep no step.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL
            .update(communication.TABLE)
            .set(
                communication.caseStepKey,
                QL.coalesce(
                    // ancestor
                    QL
                        .select(caseStep.ancestorCaseStepKey)
                        .from(caseStep.TABLE)
                        .where(
                            QL.eq(caseStep.key, binds.setCaseStepKey(caseStepData.getCaseStepKey())),
                            QL.ne(caseStep.ancestorCaseStepKey, QL.NULL_KEY)
                        ),
                    // replacement
                    QL
                        .select(caseStep.key)
                        .from(caseStep.TABLE)
                        .where(
                            QL.eq(caseStep.ancestorCaseStepKey, binds.setCaseStepKey(caseStepData.getCaseStepKey()))
                        ),
                    // null
                    QL.NULL_KEY)
                )
            .where(
                QL.eq(communication.caseStepKey, binds.setCaseStepKey(caseStepData.getCaseStepKey())))
        )).executeUpdate();
    binds.clear();

    BsiCaseStep_aliased nextCaseStep = new BsiCaseStep_aliased("ncs");
    // The following step is re-linked to the removed step's ancestor. For A → B → C with B
    // removed, C then follows A.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL
            .update(nextCaseStep.TABLE)
            .set(
                nextCaseStep.ancestorCaseStepKey,
                "(" + QL
                    .select(
                        caseStep.ancestorCaseStepKey)
                    .from(caseStep.TABLE)
                    .where(
                        QL.eq(caseStep.key, binds.setCaseStepKey(caseStepData.getCaseStepKey())))
                + ")")
            .where(
                QL.eq(nextCaseStep.ancestorCaseStepKey, binds.setCaseStepKey(caseStepData.getCaseStepKey())))
        )).executeUpdate();
    binds.clear();

    // The step row is deleted with row-level constraints turned off for this statement only.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL
            .deleteFrom("BsiCaseStep")
            .where(
                QL.eq("key", binds.setCaseStepKey(caseStepData.getCaseStepKey())))
        )).enableRowLevelConstraints(false).executeUpdate();
    binds.clear();

    // Output rows and template rows of the step are deleted afterwards, so no orphaned data keyed
    // by the step is left.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL
            .deleteFrom("BsiCaseStepOutput")
            .where(
                QL.eq("caseStepKey", binds.setCaseStepKey(caseStepData.getCaseStepKey())))
        )).executeUpdate();
    binds.clear();

    binds.applyQueryParameters(JPA.createSQL92Query(
        QL
            .deleteFrom("BsiTemplateRtCaseStep")
            .where(
                QL.eq("key", binds.setCaseStepKey(caseStepData.getCaseStepKey())))
        )).executeUpdate();

  }

  @Override
  public void reopenCase(CaseKey caseKey, boolean autoAdjustCurrentStepToLastFinished) throws ProcessingException {
    // Loads the case under lock, clears finish and reminder, appends a customer-service step owned
    // by the session user as editor, stores the case, and releases the lock again.
    CaseData newData = loadAndLock(caseKey);
    newData.setFinishDate(null);
    newData.setReminderDate(null);
    // Without a current step, a finished case can be given its last step as current, so the new
    // customer-service step can follow it.
    if (autoAdjustCurrentStepToLastFinished) {
      //set current case step, as current would be null step
      CaseStepData<?/* ANY */> lastStep = newData.getCaseStepList().get(newData.getCaseStepList().size() - 1);
      newData.setCurrentCaseStepData(lastStep);
      newData.setCurrentCaseStepNrInternal(lastStep.getCaseStepKey());
    }
    //add editor-step
    CaseStepData<CustomerServiceStepData> csStep = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().addCustomerServiceStep(newData);
    csStep.setResponsibility(CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()));

    store(newData);

    // The semaphore taken by loadAndLock is released at the end, since this method does not return
    // the case data.
    SERVICES.getService(ISemaphoreBaseService.class).release(newData.getSemaphore());
  }

  /**
   * Renders one communication as HTML. The header comes from the linked email message when there
   * is one. Otherwise only the stored location is shown, as sender for incoming and as recipient
   * for outgoing communications. The subject row and the body follow the same rule. Plain text is
   * HTML-encoded.
   */
  @Override
  public String getMemoHtml(CommunicationKey communicationKey) throws ProcessingException {
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    param.setCommunicationKey(communicationKey);
    // service calls
    ICommunicationBaseService baseSvc = SERVICES.getService(ICommunicationBaseService.class);
    baseSvc.loadFlat(param, formData);

    final ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    BsiEmailMessage emailMessage = null;
    if (facade.getEmailMessageKey() != null) {
      emailMessage = JPA.get(BsiEmailMessage.class, facade.getEmailMessageKey());
    }
    // check if inbound
    String from = null;
    String to = null;
    // Only an explicit true counts as incoming. Null is treated as outgoing, so the location
    // becomes the recipient.
    if (Boolean.TRUE.equals(facade.isIncoming())) {
      from = facade.getLocation();
    }
    else {
      to = facade.getLocation();
    }
    // create the html
    StringBuilder newHtml = new StringBuilder();
    newHtml.append("<html> <body>");
    // header table
    newHtml.append("  <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-top: 5px;\">");
    if (emailMessage != null) {
      // from
      newHtml.append("    <tr><td><b>" + initCap(TEXTS.get("From")) + ": </b></td><td>" + StringUtility.htmlEncode(StringUtility.nvl(emailMessage.getHeaderFrom(), ""), false) + "</td></tr>");
      // to
      newHtml.append("    <tr><td><b>" + initCap(TEXTS.get("To2")) + ": </b></td>" + StringUtility.htmlEncode(StringUtility.nvl(emailMessage.getHeaderTo(), ""), false) + "<td></td></tr>");
      if (StringUtility.hasText(emailMessage.getHeaderCc())) {
        // cc
        newHtml.append("    <tr><td><b>" + initCap(TEXTS.get("EmailCc")) + ": </b></td>" + StringUtility.htmlEncode(StringUtility.nvl(emailMessage.getHeaderCc(), ""), false) + "<td></td></tr>");
      }
    }
    else {
      // no email message so this might be a fax or letter
      if (!StringUtility.isNullOrEmpty(from)) { // from
        newHtml.append("    <tr><td><b>" + initCap(TEXTS.get("From")) + ": </b></td><td>" + StringUtility.htmlEncode(StringUtility.nvl(from, ""), false) + "</td></tr>");
      }
      if (!StringUtility.isNullOrEmpty(to)) { // to
        newHtml.append("    <tr><td><b>" + initCap(TEXTS.get("To2")) + ": </b></td>" + StringUtility.htmlEncode(StringUtility.nvl(to, ""), false) + "<td></td></tr>");
      }

    }

    if (emailMessage != null && StringUtility.hasText(emailMessage.getHeaderSubject())) { // Subject
      newHtml.append("    <tr><td><b>" + StringUtility.htmlEncode(TEXTS.get("Subject"), false) + ": </b></td><td>" + StringUtility.htmlEncode(emailMessage.getHeaderSubject(), false) + "</td></tr>");
    }
    else if (!StringUtility.isNullOrEmpty(facade.getSubject())) {
      //remove email prefix
      String subject = StringUtility.nvl(facade.getSubject(), "");
      // A subject taken from the communication is shown with the localized email prefix removed.
      subject = StringUtility.removePrefixes(subject, new String[]{TEXTS.get("Email")});
      newHtml.append("    <tr><td><b>" + StringUtility.htmlEncode(TEXTS.get("Subject"), false) + ": </b></td><td>" + StringUtility.htmlEncode(subject, false) + "</td></tr>");
    }
    newHtml.append("  </table>");
    newHtml.append("<br/>");

    //The body
    if (emailMessage != null) {
      // An HTML email body is reduced to its body content. If that yields no text, or there is no
      // HTML body, the encoded plain body is shown.
      if (StringUtility.hasText(emailMessage.getBodyHtml())) {
        String body = CoreUtility.extractBodyText(emailMessage.getBodyHtml());
        //fall back to plain
        if (StringUtility.hasText(body)) {
          newHtml.append(body);
        }
        else {
          newHtml.append(StringUtility.htmlEncode(StringUtility.nvl(emailMessage.getBodyPlain(), ""), false));
        }
      }
      else {
        newHtml.append(StringUtility.htmlEncode(StringUtility.nvl(emailMessage.getBodyPlain(), ""), false));
      }
    }
    else if (facade.getNotes() != null) {
      newHtml.append(StringUtility.htmlEncode(facade.getNotes(), false));
    }

    newHtml.append("</body></html>");
    return newHtml.toString();
  }

  /**
   * Builds the HTML rows of the communication history for the filter tab. Filters 0 and 1 cover
   * the case, or with filter 1 and a frame every case of that frame, plus the communications
   * marked on the frame. Filters 2 and 3 cover the person's 20 most recent communications, and
   * filter 2 also excludes one status uid. Any other filter value yields an empty array.
   */
  public CommunicationHistoryTableBean[] getCommunicationHistoryTableData(CaseKey caseKey, CaseFrameKey caseFrameKey, PersonKey personKey, Long filterType) throws ProcessingException {
    List<CommunicationHistoryTableBean> beans = new ArrayList<CommunicationHistoryTableBean>();

    // load communication history of current case
    ICommunicationBaseService service = SERVICES.getService(ICommunicationBaseService.class);
    CoreBinds binds = new CoreBinds();
    List<CommunicationKey> communications = new ArrayList<CommunicationKey>();
    HashMap<CaseKey, String> caseNoMap = new HashMap<CaseKey, String>();
    List<CaseStepKey> caseStepKeysOfCase = null;
    if (CompareUtility.isOneOf(filterType, new Object[]{0L, 1L})) {
      // get case frame's cases if selectedTab is case relevant one
      if (!CompareUtility.equals(filterType, 0L) && caseFrameKey != null) {
        // get all cases
        binds.clear();
        List<Object[]> referencedCaseKeys = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL
                .select("key", "caseNo")
                .from("BsiCase")
                .where(
                    QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))
            )).list();

        ArrayList<CaseKey> keys = new ArrayList<CaseKey>();
        for (Object[] a : referencedCaseKeys) {
          CaseKey key = (CaseKey) a[0];
          keys.add(key);
          caseNoMap.put(key, (String) a[1]);
        }
        // get relevant communications for all cases
        binds.clear();
        BsiCommunication_aliased communication = new BsiCommunication_aliased("cc");
        BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("ccs");

        communications = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
            QL
                .select(communication.key)
                .from(communication.TABLE)
                .where(
                    QL.existsInTable(caseStep.TABLE)
                        .where(
                            QL.in(caseStep.caseKey, binds.setList(keys)),
                            QL.eq(communication.caseStepKey, caseStep.key)))
            )).list();
        binds.clear();
        // steps of the current case
        caseStepKeysOfCase = binds.applyQueryParameters(JPA.createSQL92Query(CaseStepKey.class,
            QL
                .select("key")
                .from("BsiCaseStep")
                .where(
                    QL.eq("caseKey", binds.setCaseKey(caseKey)))
            )).list();
      }
      else {
        binds.clear();
        BsiCommunication_aliased communication = new BsiCommunication_aliased("cc");
        BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("ccs");

        // only get communications of given case
        communications = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
            QL
                .select(communication.key)
                .from(communication.TABLE)
                .where(
                    QL.existsInTable(caseStep.TABLE)
                        .where(
                            QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)),
                            QL.eq(communication.caseStepKey, caseStep.key)))
            )).list();
      }
      // get marked communications of caseFrame entry
      if (caseFrameKey != null) {
        binds.clear();
        List<CommunicationKey> entryCommunication = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
            QL
                .select("key")
                .from("BsiCommunication")
                .where(
                    QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))
            )).list();
        if (entryCommunication != null) {
          // Communications marked on the frame itself are added to the case communications, so one
          // key may appear twice.
          communications.addAll(entryCommunication);
        }
      }
      // put communications of person/customer in case communication history as well
    }
    else if (CompareUtility.isOneOf(filterType, new Object[]{2L, 3L}) && personKey != null) {
      binds.clear();
      // only last 20 (ordered by evtStart DESC)

      final IContribution contrib = QL
          .select("key")
          .from("BsiCommunication")
          .where(
              QL.eq("personKey", binds.setPersonKey(personKey)))
          .orderBy("evtStart DESC")
          .toContribution();
      if (CompareUtility.equals(filterType, 2L)) {
        // Filter 2 drops communications with one fixed status uid; filter 3 keeps them all.
        contrib.where(
            QL.ne("statusUid", 3513L));
      }
      // The 20-row limit is applied after ordering by start date, so it keeps the newest.
      List<CommunicationKey> customerCommunication = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, contrib.toString()).setMaxResults(20)).list();
      if (customerCommunication != null) {
        communications.addAll(customerCommunication);
      }
    }
    if (communications == null) {
      return null;
    }
    CommunicationFormParam param;
    AbstractFormData formData;
    ICommunicationObjectFacade facade;

    IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
    for (CommunicationKey communicationKey : communications) {
      param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      formData = DomainRegistry.newFormData(CommunicationFormData.class);
      param.setCommunicationKey(communicationKey);
      // service calls
      service.loadFlat(param, formData);
      facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);

      CommunicationHistoryTableBean tableBean = new CommunicationHistoryTableBean();
      beans.add(tableBean);
      StringBuilder buf = new StringBuilder();
      buf.append(StringUtility.concatenateTokens(
          "<html>",
          "<head>",
          "   <style type=\"text/css\">",
          "   body, td {",
          "     font-family:arial;",
          "     font-size:12", UserAgentUtility.getFontSizeUnit(), "; ",
          "    margin:0; ",
          "  } ",
          "  td.tableheader { ",
          "    font-family:arial; ",
          "    font-size:9", UserAgentUtility.getFontSizeUnit(), "; ",
          "    margin:0; ",
          "  }",
          "  td.tablefooter { ",
          "    font-family:arial; ",
          "    font-size:9", UserAgentUtility.getFontSizeUnit(), "; ",
          "    margin:0; ",
          "  }",
          "  a { ",
          "   color: #", "5B95C2", "; ",
          "  } ",
          "  td { ",
          "    vertical-align: top; ",
          "  } ",
          "  </style> ",
          "</head> ",
          "<body>"));
      buf.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-left:2px;margin-right:2px;margin-top:0px;margin-bottom:2px;\">");
      // header and description line
      if (facade.getCaseFrameKey() != null) {
        buf.append(StringUtility.concatenateTokens(
            "<tr><td class=\"tableheader\" colspan=\"2\">",
            TEXTS.get("On") + " ",
            DateUtility.formatDateTime(facade.getStartDate()),
            ": ",
            TEXTS.get("EntryCommunication"),
            " ",
            TEXTS.get("From"),
            " ",
            StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
            "</td></tr>"));
      }
      else if (CompareUtility.isOneOf(filterType, new Object[]{0L, 1L})) {
        // A step outside the current case means the communication belongs to another case of the
        // frame. That case's number comes from the map filled above.
        if (caseStepKeysOfCase != null && !caseStepKeysOfCase.contains(facade.getCaseStepKey())) {
          // many cases
          binds.clear();
          CaseKey id = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class,
              QL
                  .select("caseKey")
                  .from("BsiCaseStep")
                  .where(
                      QL.eq("key", binds.setCaseStepKey(facade.getCaseStepKey())))
              )).uniqueResult();
          buf.append(StringUtility.concatenateTokens(
              "<tr><td class=\"tableheader\" colspan=\"2\">",
              TEXTS.get("On") + " ",
              DateUtility.formatDateTime(facade.getStartDate()),
              " ",
              TEXTS.get("OfCase", new String[]{"" + caseNoMap.get(id)}),
              " ",
              TEXTS.get("From"),
              " ",
              StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
              "</td></tr>"));
        }
        else if (facade.getCaseStepKey() != null) {
          BsiCaseStep caseStep = JPA.get(BsiCaseStep.class, facade.getCaseStepKey());
          String stepName = null;
          if (caseStep != null) {
            stepName = StringUtility.nvl(processDomain.getStepDisplayName(caseStep.getStepUid(), caseStep.getStepDefinitionKey()), "");
          }
          buf.append(StringUtility.concatenateTokens(
              "<tr><td class=\"tableheader\" colspan=\"2\">",
              TEXTS.get("On") + " ",
              DateUtility.formatDateTime(facade.getStartDate()),
              " ",
              TEXTS.get("OfStep", new String[]{"'" + stepName + "'"}),
              " ",
              TEXTS.get("From"),
              " ",
              StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
              "</td></tr>"));
        }
      }
      else {
        buf.append(StringUtility.concatenateTokens(
            "<tr><td class=\"tableheader\" colspan=\"2\">",
            TEXTS.get("On") + " ",
            DateUtility.formatDateTime(facade.getStartDate()),
            " ",
            StringUtility.box("(", CoreUtility.getCodeText(facade.getStatusUid()), ")"),
            " ",
            TEXTS.get("From"),
            " ",
            StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
            "</td></tr>"));
      }
      buf.append(StringUtility.concatenateTokens(
          "<tr><td colspan=\"2\">",
          (facade.getSubject() == null ? "" : StringUtility.htmlEncode(facade.getSubject())),
          "</td></tr>"));
      buf.append("<tr><td width=\"99%\"/><td class=\"td.tablefooter\" width=\"1%\" align=\"right\" valign=\"top\">");
      // if we can get a document to display - do this
      binds.clear();
      List<Object[]> documentData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL
              .select("key", "location")
              .from("BsiDocument")
              .where(
                  QL.eq("itemKey", binds.setCommunicationKey(facade.getCommunicationKey())))
          )).list();
      // When documents are attached, the link points to a document and not to the communication.
      // MIME or .msg documents are preferred. One whose location contains the subject wins at
      // once; otherwise the last such document is used. Without any, the first document is used. A
      // null subject is matched as the text "null".
      if (!documentData.isEmpty()) {
        IEmailDomain emailDomain = DomainRegistry.getDomain(IEmailDomain.class);
        DocumentKey documentKey = null;
        //choose documents with subject
        for (Object[] documentRow : documentData) {
          DocumentKey key = (DocumentKey) documentRow[0];
          String location = (String) documentRow[1];
          if (!(emailDomain.isMimeMessage(location) || location.endsWith(".msg"))) {
            continue;
          }
          if (location.contains(StringUtility.nvl(facade.getSubject(), "null"))) {
            documentKey = key;
            break;
          }
          documentKey = key;
          //continue search for match with possible longer subject
        }
        if (documentKey == null) {
          //fall back to first document
          documentKey = (DocumentKey) documentData.get(0)[0];
        }
        buf.append(DomainUtility.createHtmlLink(documentKey, TEXTS.get("Show_")));
      }
      else {
        buf.append(DomainUtility.createHtmlLink(facade.getCommunicationKey(), TEXTS.get("Show_")));
      }
      buf.append("</td></tr>");
      // finish doc
      buf.append("</table>");
      buf.append("</body>");
      buf.append("</html>");
      // fill table bean
      tableBean.setCommunicationKey(facade.getCommunicationKey());
      tableBean.setCaseStepKey(facade.getCaseStepKey());
      tableBean.setName(buf.toString());
      tableBean.setChannelUid(facade.getChannelUid());
      tableBean.setSentDate(facade.getStartDate());
      tableBean.setInbound(facade.isIncoming());
    }
    return beans.toArray(new CommunicationHistoryTableBean[beans.size()]);
  }

  /**
   * Capitalizes only the first character, using the thread's locale. A null becomes "", "" stays
   * "", and "from" becomes "From".
   */
  protected String initCap(String s) {
    if (s == null) {
      return "";
    }
    if (s.length() == 0) {
      return s;
    }
    return s.substring(0, 1).toUpperCase(LocaleThreadLocal.get()) + s.substring(1);
  }

  /**
   * Returns the keys of documents attached to any of the communications, or null when no keys are
   * given.
   */
  public DocumentKey[] getCommunicationAttachedFiles(CommunicationKey[] communicationKeys) throws ProcessingException {
    if (communicationKeys == null || communicationKeys.length == 0) {
      return null;
    }
    // do query
    CoreBinds binds = new CoreBinds();
    DocumentKey[] result = binds.applyQueryParameters(JPA.createSQL92Query(DocumentKey.class,
        QL
            .select("key")
            .from("BsiDocument")
            .where(
                QL.in("itemKey", binds.setList(communicationKeys)))
        )).arrayResult();
    return result;
  }

  /**
   * Loads the case's attribute values into a new form and gives it a map from attribute uid to
   * mandatory flag, built from the process info rows of the process. Visibility in the form
   * follows that map.
   */
  public AbstractFormData loadProcessAttributeFormData(CaseKey casekey, Uid processUid) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(ProcessWizardConfigurableFieldsFormData.class);
    IProcessWizardConfigurableFieldsObjectFacade facade = DomainRegistry.newObjectFacade(IProcessWizardConfigurableFieldsObjectFacade.class, formData);
    SERVICES.getService(IAttributeBaseService.class).loadAttributeBean(casekey, formData);

    HashMap<Uid, Boolean> attributeFieldMap = new HashMap<Uid, Boolean>();

    // set fields depending on information of the process
    for (BsiUcProcessInfo processInfo : BsiUcProcessInfo.find(processUid, null)) {
      Uid fieldInfoUid = processInfo.getAttributeUid();
      boolean mandatory = processInfo.isMandatory();
      attributeFieldMap.put(fieldInfoUid, mandatory);
    }
    facade.setAttributeFieldVisibilityMapping(attributeFieldMap);
    return formData;
  }

  /**
   * Stores the attribute values of the form's case and refreshes the form's visible attributes
   * with the same filter getVisibleAttributeBeans uses.
   */
  public AbstractFormData storeProcessAttributeFormData(AbstractFormData formData0) throws ProcessingException {
    ProcessWizardConfigurableFieldsFormData formData = (ProcessWizardConfigurableFieldsFormData) formData0;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getCaseKey(), formData);
    formData.setAttributeBeans(getVisibleAttributeBeans(formData.getCaseKey(), formData.getProcessUid()));
    return formData;
  }

  /**
   * Force-finishes each case the user may finish through the admin menu. All its open steps are
   * closed by the session user now, and the case is set to done with no current step. Cases
   * without permission are skipped, and the return value counts the finished ones.
   */
  public int finishCaseWithAdminMenu(CaseKey[] caseKeys) throws ProcessingException {
    if (caseKeys == null || caseKeys.length == 0) {
      return 0;
    }
    int count = 0;
    CoreBinds binds = new CoreBinds();
    for (CaseKey caseKey : caseKeys) {
      if (CoreAccess.check(new FinishCaseAdminMenuPermission(caseKey))) {
        Query finishSteps = JPA.createSQL92Query(QL.update("BsiCaseStep")
            .set("endUserKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
            .set("evtEnd", binds.setDate(CoreUtility.now()))
            .where(
                QL.eq("caseKey", binds.setCaseKey(caseKey)),
                QL.isNull("evtEnd")));
        // The bind holder is reused across cases and cleared after each update, so one case's
        // values do not leak into the next.
        binds.applyQueryParameters(finishSteps).executeUpdate();
        binds.clear();

        BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
        crmCase.setEvtEnd(CoreUtility.now());
        crmCase.setCurrentCaseStepKey(null);
        crmCase.setStatusUid(ProcessStatusCodeType.DoneCode.UID);
        count++;
      }
    }
    return count;
  }

  /**
   * Records that this step linked the case to an entity. First every item of the case with the
   * same key type loses its last flag. Then the step's item row is created or updated to point at
   * the entity and marked as last, so at most one item per type is last.
   */
  public void storeEntityJoin(CaseStepData<? extends IProcessStepData> caseStepData, IDomainRootKey joinKey) {
    //supersede lastJoin flag
    CoreBinds binds = new CoreBinds();
    Query updateStmt = JPA.createSQL92Query(QL.update("BsiCaseStepItem")
        .set("last", binds.setBoolean(false))
        .where(
            QL.eq("caseKey", binds.setCaseKey(caseStepData.getCaseKey())),
            QL.eq("itemKey.typeId", binds.setLong(joinKey.getDescriptor().getKeyId()))));
    binds.applyQueryParameters(updateStmt).executeUpdate();
    //insert join for step
    BsiCaseStepItem caseStepItem = JPA.get(BsiCaseStepItem.class, caseStepData.getCaseStepKey());
    // The item row shares its key with the step, so a step holds at most one linked entity; a
    // later call replaces it.
    if (caseStepItem == null) {
      caseStepItem = ServerDomainRegistry.newJPAEntity(BsiCaseStepItem.class);
      caseStepItem.setKey(caseStepData.getCaseStepKey());
      caseStepItem.setCaseKey(caseStepData.getCaseKey());
    }
    caseStepItem.setItemKey(joinKey);
    caseStepItem.setLast(true);
    JPA.persist(caseStepItem);
  }

  /**
   * Returns the formatted original header information for a communication that came from an email.
   * A missing communication, a communication without an email, or a missing header all end in the
   * same veto.
   */
  public String getOriginalEmailForCommunication(CommunicationKey communicationKey) throws ProcessingException {
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    if (communication != null && communication.getEmailMessageKey() != null) {
      String header = SERVICES.getService(IEmailPreviewProcessService.class).getFormatedOriginalEmailInformation(communication.getEmailMessageKey());
      if (header == null) {
        throw new VetoException(TEXTS.get("NoEmailHeaderDataFoundForThisCommunication"));
      }
      else {
        return header;
      }
    }
    else {
      throw new VetoException(TEXTS.get("NoEmailHeaderDataFoundForThisCommunication"));
    }
  }

  /**
   * Notifies the target user that a case was handed to them. An open case frame is assigned to
   * that user first. Without a notification service the method returns before doing anything,
   * including the frame assignment.
   */
  public void handleTransferOfCaseToUser(CaseData caseData, UserKey forwardToUserKey) throws ProcessingException {
    //notify
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    if (notifyService == null) {
      return;
    }
    //check caseFrame
    if (caseData.getCaseFrameKey() != null) {
      ICaseFrameSupportService frameService = SERVICES.getService(ICaseFrameSupportService.class);
      boolean finished = frameService.isCaseFrameFinished(caseData.getCaseFrameKey());
      //assign caseFrame to user
      if (!finished) {
        frameService.assignCaseFrameToUser(caseData.getCaseFrameKey(), forwardToUserKey);
      }
    }
    // The notification carries the case key, the frame key and the default display text built from
    // the case number, person name, creation date and process.
    CaseTransferData data = new CaseTransferData(caseData.getCaseKey(), caseData.getCaseFrameKey(), DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText(
        caseData.getCaseNo(), DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().resolvePersonName(caseData), caseData.getCreationDate(), caseData.getProcessUid()));

    CaseTransferClientNotification notify = new CaseTransferClientNotification(forwardToUserKey, data);
    // The notification filter targets only the receiving user and gets 1000 × 60 as its second
    // value.
    UserKeyClientNotificationFilter filter = new UserKeyClientNotificationFilter(forwardToUserKey, 1000L * 60);
    notifyService.putNotification(notify, filter);
  }

  /**
   * Writes the step's active time and a missing start date straight to its row. A switch-user step
   * writes to the row of its ancestor. The start date is never copied from a switch-user step, and
   * the in-memory active time is not reset here.
   */
  public void storeCurrentActiveTimeOnCaseStep(CaseStepData<? extends IProcessStepData> currentCaseStepData) throws ProcessingException {
    if (currentCaseStepData == null) {
      return;
    }
    CaseStepKey caseStepKey = currentCaseStepData.getCaseStepKey();
    // A switch-user step that has an ancestor books its time on the ancestor's row. Without an
    // ancestor it uses its own key, which handleProcessSwitchUserStep may have replaced with the
    // stored step's key.
    if (ProcessUtility.isSwitchUserStep(currentCaseStepData.getStepData()) && currentCaseStepData.getAncestorCaseStepData() != null) {
      caseStepKey = currentCaseStepData.getAncestorCaseStepData().getCaseStepKey();
    }
    BsiCaseStep crmCaseStep = JPA.get(BsiCaseStep.class, caseStepKey);
    if (crmCaseStep != null) {
      if (crmCaseStep.getEvtStart() == null && !ProcessUtility.isSwitchUserStep(currentCaseStepData.getStepData())) {
        crmCaseStep.setEvtStart(currentCaseStepData.getStartDate());
      }
      crmCaseStep.setWorkingTimeSeconds((crmCaseStep.getWorkingTimeSeconds() == null ? 0L : crmCaseStep.getWorkingTimeSeconds()) + (currentCaseStepData.getCurrentActiveTimeInMilliSec() / 1000L));
    }
  }

  /**
   * Sets the current step pointer on the case row directly, outside the in-memory case data.
   */
  public void updateCurrentCaseStepKey(CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException {
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    crmCase.setCurrentCaseStepKey(caseStepKey);
  }

}
