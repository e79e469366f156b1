/*
 * Server-side service that creates, loads, stores, locks and removes case frames. A case frame
 * binds a master communication, linked items such as cases, and an ordered list of work steps to a
 * responsible user, team or advisor. Data travels in a CaseFrameData object. Loading copies the
 * frame row, its link rows, its steps and the master communication's details into it. Storing
 * writes it back in a fixed order: SLA dates, status, master communication, frame row, item links,
 * steps. Locking and deletion go through the semaphore service keyed by the case frame key, and
 * the create, load, store and remove paths check the matching permission first.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.ISlaService;
import com.drasavo.crm.server.core.process.RemoveCaseFrameSemaphoreRunnable;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.process.DefaultCaseFrameInputChannelParameter;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.IDocumentSupportService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.CaseFrameStepData;
import com.drasavo.crm.shared.core.processframe.CreateCaseFramePermission;
import com.drasavo.crm.shared.core.processframe.DeleteCaseFramePermission;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.processframe.ReadCaseFramePermission;
import com.drasavo.crm.shared.core.processframe.UpdateCaseFramePermission;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps no per-call state of its own; everything a call works on lives in the CaseFrameData or
 * CaseFrameParam passed in, in the server session and in the database.
 */
public class CaseFrameSupportService extends AbstractService implements ICaseFrameSupportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CaseFrameSupportService.class);

  @Override
  public CaseFrameData create(CaseFrameParam param) throws ProcessingException {
    // Checked against the current partition because no frame key exists yet; store() checks update
    // rights only when a frame key is already set, so this is the permission gate for creation.
    if (!CoreAccess.check(new CreateCaseFramePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    CaseFrameData cfData = createCaseFrameDataInternal();
    // Fields are copied from the param first because the output channel below is derived from the
    // input channel set here, and the master communication step also reads that input channel.
    fillCaseFrameDataFromParam(cfData, param);

    setOutputChannelFromInputChannel(cfData);

    // Runs before store() so the master communication link is already among the item beans that
    // store() writes; when no communication key is given, a new incoming communication may be
    // created here.
    handleMasterCommunicationOnCreate(cfData, param.getCommunicationKey());

    // store
    cfData = store(cfData);

    return cfData;
  }

  /**
   * Defaults language and partition to the session's values and the creation date to now when the
   * param leaves them null. Without a team the current user becomes responsible; with a team, the
   * team and its role are set and no user key is set, so the role may be null.
   */
  protected CaseFrameData fillCaseFrameDataFromParam(CaseFrameData cfData, CaseFrameParam param) throws ProcessingException {
    cfData.setInputChannelUid(param.getChannelUid());
    cfData.setDefaultProcessUid(param.getProcessUid());
    cfData.setServiceLineKey(param.getServiceLineKey());
    cfData.setLanguageUid(param.getLanguageUid() == null ? AbstractCoreServerSession.get().getLanguageUid() : param.getLanguageUid());
    cfData.setPartitionUid(param.getPartitionUid() == null ? PartitionUid.get() : param.getPartitionUid());
    cfData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    cfData.setCreationDate(param.getCreationDate() != null ? param.getCreationDate() : CoreUtility.now());

    if (param.getTeamUid() == null) {
      cfData.setResponsibleTypeUid(ProcessResponsibleCodeType.User.UID);
      cfData.setResponsibleUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    else {
      cfData.setResponsibleTypeUid(ProcessResponsibleCodeType.Team.UID);
      cfData.setResponsibleTeamRoleUid(param.getRoleUid());
      cfData.setResponsibleTeamUid(param.getTeamUid());
    }

    return cfData;
  }

  /**
   * Phone, letter and fax input channels are kept as the reply channel. Every other value, null
   * included, ends up as email, because the final else branch runs whenever none of the three
   * matched.
   */
  protected void setOutputChannelFromInputChannel(CaseFrameData cfData) {
    // use same medium as input communication or email, if no communication (at this time).
    Uid inputChannel = cfData.getInputChannelUid();

    if (inputChannel == null) {
      cfData.setChannelUid(MessageChannelCodeType.PhoneCode.UID);
    }

    if (CompareUtility.equals(inputChannel, MessageChannelCodeType.PhoneCode.UID)) {
      cfData.setChannelUid(MessageChannelCodeType.PhoneCode.UID);
    }
    else if (CompareUtility.equals(inputChannel, MessageChannelCodeType.LetterCode.UID)) {
      cfData.setChannelUid(MessageChannelCodeType.LetterCode.UID);
    }
    else if (CompareUtility.equals(inputChannel, MessageChannelCodeType.FaxCode.UID)) {
      cfData.setChannelUid(MessageChannelCodeType.FaxCode.UID);
    }
    else {
      cfData.setChannelUid(MessageChannelCodeType.EmailCode.UID);
    }
  }

  /**
   * Checks read rights on the requested key, then loads with a lock. If the lock cannot be taken
   * the data still loads, with no semaphore and the lock holder's message set.
   */
  public CaseFrameData loadAndLock(CaseFrameParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCaseFramePermission(param.getCaseFrameKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    return loadImpl(param, true);
  }

  /**
   * Same read check as loadAndLock, but the semaphore service is never asked, so the returned data
   * carries no semaphore.
   */
  public CaseFrameData loadWithoutLock(CaseFrameParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCaseFramePermission(param.getCaseFrameKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    return loadImpl(param, false);
  }

  /**
   * The lock is taken before any row is read. After it come the frame row, item links and steps,
   * and last the master communication's details, which look up the master among the item beans
   * filled just before. Returns null when no frame row exists for the key.
   */
  protected CaseFrameData loadImpl(CaseFrameParam param, boolean lock) throws ProcessingException {
    CaseFrameKey caseFrameKey = param.getCaseFrameKey();
    CaseFrameData cfData = createCaseFrameDataInternal();
    // The fill steps read the key from the data, so it must be set before they run.
    cfData.setCaseFrameKey(caseFrameKey);

    if (lock) {
      acquireLock(param, cfData);
    }

    boolean caseDataOk = fillCaseFrameData(cfData);
    if (!caseDataOk) {
      return null;
    }

    fillCaseFrameItemBeans(cfData);

    fillCaseFrameStepDataList(cfData);

    fillCaseFrameEntryCommunicationData(cfData);

    return cfData;
  }

  /**
   * Copies location, subject, notes, emotion and attachments of the master communication into the
   * frame data; nothing happens when there is no master item or it is not a communication. For
   * email only, it also renders the memo HTML and turns attachments referenced as images in that
   * HTML into remote files for the preview.
   */
  protected void fillCaseFrameEntryCommunicationData(CaseFrameData cfData) throws ProcessingException {
    if (cfData.getMasterItemBean() == null || !(cfData.getMasterItemBean().getItemKey() instanceof CommunicationKey)) {
      return;
    }

    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    CommunicationFormParam paramCom = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    // Read-only load, so loading a frame does not lock its communication.
    paramCom.setAcquireLock(false);
    CommunicationKey communicationKey = (CommunicationKey) cfData.getMasterItemBean().getItemKey();
    paramCom.setCommunicationKey(communicationKey);

    AbstractFormData communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    communicationFormData = commSvc.loadFlat(paramCom, communicationFormData);
    // wrap the CommunicationFormData
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, communicationFormData);
    cfData.setCommunicationLocation(facade.getLocation());
    cfData.setCommunicationSubject(facade.getSubject());
    cfData.setCommunicationNotes(facade.getNotes());
    cfData.setCommunicationEmotionUid(facade.getEmotionUid());
    // communication attachments
    DocumentData[] documents = SERVICES.getService(IDocumentBaseService.class).getDocuments(communicationKey);
    cfData.setCommunicationDocumentData(documents);
    // generate wysiwyg memo
    if (facade.getChannelUid() == null || !facade.getChannelUid().equals(MessageChannelCodeType.EmailCode.UID)) {
      return;
    }

    cfData.setCommunicationPreviewHtml(SERVICES.getService(IProcessWizardSupportService.class).getMemoHtml(facade.getCommunicationKey()));
    // preview Attachments
    if (cfData.getCommunicationDocumentData() == null || !StringUtility.hasText(cfData.getCommunicationPreviewHtml())) {
      return;
    }
    ArrayList<RemoteFile> previewAttachmentList = new ArrayList<>();
    List<String> attachementName = CoreHtmlUtility.getAllImageSources(cfData.getCommunicationPreviewHtml());
    IDocumentSupportService docService = SERVICES.getService(IDocumentSupportService.class);
    // Example: with a memo HTML whose image sources are logo.png and a document list of logo.png
    // and report.pdf, only logo.png is loaded with its content and becomes a remote file; matching
    // is by exact name.
    for (DocumentData doc : cfData.getCommunicationDocumentData()) {
      if (attachementName.contains(doc.getName())) {
        DocumentData docDataWithContent = docService.load(doc, true);
        // The remote file takes its timestamp from the document's last-opened date and its content
        // type from the file extension.
        RemoteFile remoteFile = CoreFileUtility.createRemoteFile(docDataWithContent.getName(), docDataWithContent.getLastOpenedOn().getTime(), RemoteFile.getContentTypeForExtension(docDataWithContent.getFileExtension()), docDataWithContent.getContent());
        if (remoteFile != null) {
          previewAttachmentList.add(remoteFile);
        }
      }
    }
    // Left unset when nothing matched, so the field keeps whatever value the data already had.
    if (!previewAttachmentList.isEmpty()) {
      cfData.setCommunicationPreviewHtmlAttachments(previewAttachmentList.toArray(new RemoteFile[previewAttachmentList.size()]));
    }

  }

  /**
   * Both create() and loadImpl() obtain their data object here.
   */
  protected CaseFrameData createCaseFrameDataInternal() throws ProcessingException {
    return CaseFrameData.createInternal();
  }

  /**
   * Reads the frame row by key and copies every column into the data, including the escalation and
   * overdue SLA fields. Returns false and logs a warning when the row is absent, which makes
   * loadImpl return null.
   */
  protected boolean fillCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, cfData.getCaseFrameKey());
    if (caseFrame == null) {
      LOG.warn("No such case frame: " + cfData.getCaseFrameKey());
      return false;
    }
    // copy from bean
    cfData.setCreationDate(caseFrame.getEvtCreate());
    cfData.setCreationUserKey(caseFrame.getCreateUserKey());
    cfData.setStartDate(caseFrame.getEvtStart());
    cfData.setEndDate(caseFrame.getEvtEnd());
    cfData.setEndUserKey(caseFrame.getEndUserKey());
    cfData.setInputChannelUid(caseFrame.getInputChannelUid());
    cfData.setChannelUid(caseFrame.getChannelUid());
    cfData.setIdentifiedPersonKey(caseFrame.getIdentifiedPersonKey());
    cfData.setIdentified(caseFrame.isIdentified());
    cfData.setCurrentStepDefinitionUid(caseFrame.getCurrentStepTemplateUid());
    cfData.setResponsibleUserKey(caseFrame.getResponsibleUserKey());
    cfData.setResponsibleAdvisorUid(caseFrame.getResponsibleAdvisorUid());
    cfData.setResponsibleTeamUid(caseFrame.getResponsibleTeamUid());
    cfData.setResponsibleTeamRoleUid(caseFrame.getResponsibleTeamRoleUid());
    cfData.setResponsibleTypeUid(caseFrame.getResponsibleUid());
    cfData.setDefaultProcessUid(caseFrame.getDefaultProcessUid());
    cfData.setServiceLineKey(caseFrame.getServiceLineKey());
    cfData.setLanguageUid(caseFrame.getLanguageUid());
    cfData.setPartitionUid(caseFrame.getPartitionUid());
    // sla
    cfData.setEscalationDate(caseFrame.getEvtEscalation());
    cfData.setEscalationTypeUid(caseFrame.getEscalationResponsibleUid());
    cfData.setEscalationTeamUid(caseFrame.getEscalationTeamUid());
    cfData.setEscalationTeamRoleUid(caseFrame.getEscalationTeamRoleUid());
    cfData.setOverdueDate(caseFrame.getEvtOverdue());
    cfData.setOverdueTypeUid(caseFrame.getOverdueResponsibleUid());
    cfData.setOverdueTeamUid(caseFrame.getOverdueTeamUid());
    cfData.setOverdueTeamRoleUid(caseFrame.getOverdueTeamRoleUid());
    cfData.setStatusUid(caseFrame.getStatusUid());

    return true;
  }

  /**
   * Appends to whatever item beans the data already holds rather than replacing them.
   */
  protected void fillCaseFrameItemBeans(CaseFrameData cfData) throws ProcessingException {
    // item beans
    List<CaseFrameItemBean<? extends IDomainKey>> itemBeans = getCaseFrameItemBeans(cfData.getCaseFrameKey());
    cfData.getItemBeans().addAll(itemBeans);
  }

  /**
   * Loads all link rows of the frame and wraps each in a bean. Only the first row flagged as
   * master keeps the flag; later ones are logged and added as plain items, so the result has at
   * most one master. The query has no ordering, so which of several master rows wins follows the
   * order the database returns. A null key gives an empty list without a query.
   */
  protected List<CaseFrameItemBean<? extends IDomainKey>> getCaseFrameItemBeans(CaseFrameKey caseFrameKey) throws ProcessingException {
    List<CaseFrameItemBean<? extends IDomainKey>> itemBeans = new ArrayList<>();
    if (caseFrameKey == null) {
      return itemBeans;
    }

    CoreBinds binds = new CoreBinds();
    List<BsiCaseFrameItem> caseFrameItemList = binds.applyQueryParameters(

        JPA.createSQL92Query(BsiCaseFrameItem.class,
            QL.select("*")
                .from("BsiCaseFrameItem")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))))
        .list();

    IDomainKey masterItemKey = null;

    for (BsiCaseFrameItem frameJoin : caseFrameItemList) {
      IDomainKey itemKey = frameJoin.getItemKey();
      boolean master = frameJoin.isMaster();
      if (master) {
        if (masterItemKey != null) {
          LOG.warn("More than one linked row is marked as 'master'. Keeping " + masterItemKey + " as master, ignoring " + itemKey);
          master = false;
        }
        else {
          masterItemKey = itemKey;
        }
      }

      itemBeans.add(CaseFrameItemBean.create(itemKey, master));
    }

    return itemBeans;
  }

  /**
   * Reads the steps in ascending sort code, the order store() wrote them, and decompresses each
   * saved form state; a null stored state stays null.
   */
  protected void fillCaseFrameStepDataList(CaseFrameData caseFrameData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiCaseFrameStep> caseFrameSteps = binds.applyQueryParameters(

        JPA.createSQL92Query(BsiCaseFrameStep.class,

            QL.select("*")
                .from("BsiCaseFrameStep")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameData.getCaseFrameKey())))
                .orderBy("sortCode")))
        .list();

    for (BsiCaseFrameStep frameStep : caseFrameSteps) {
      CaseFrameStepData cfStepData = new CaseFrameStepData();

      cfStepData.setCaseFrameStepKey(frameStep.getKey());

      cfStepData.setStepUid(frameStep.getStepUid());
      cfStepData.setStepDefinitionUid(frameStep.getStepTemplateUid());

      cfStepData.setCreationDate(frameStep.getEvtCreate());
      cfStepData.setCreateUserKey(frameStep.getCreateUserKey());
      cfStepData.setStartDate(frameStep.getEvtStart());
      cfStepData.setEndDate(frameStep.getEvtEnd());
      cfStepData.setEndUserKey(frameStep.getEndUserKey());
      cfStepData.setResponsibleUserKey(frameStep.getResponsibleUserKey());
      cfStepData.setResponsibleTeamUid(frameStep.getResponsibleTeamUid());

      String formStateXml = frameStep.getFormStateXml() == null ? null : StringUtility.decompress(frameStep.getFormStateXml());
      cfStepData.setFormStateXml(formStateXml);

      caseFrameData.addCaseFrameStepData(cfStepData);
    }
  }

  @Override
  public CaseFrameData store(CaseFrameData cfData) throws ProcessingException {
    if (cfData == null) {
      return null;
    }

    // Frames with a null key skip this update check.
    if (cfData.getCaseFrameKey() != null && !CoreAccess.check(new UpdateCaseFramePermission(cfData.getCaseFrameKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // store casedata
    ensureSlaDateAccordingToChannel(cfData);
    updateStatus(cfData);
    handleMasterCommunicationOnStore(cfData);
    storeCaseFrameData(cfData);

    // store item beans
    storeCaseFrameItemBeans(cfData);

    // store step data
    int sortcode = 10;
    for (CaseFrameStepData cfStepData : cfData.getCaseFrameStepList()) {
      cfStepData.setCaseFrameData(cfData);
      storeCaseFrameStepData(cfStepData, sortcode);
      sortcode += 10;
    }

    // delink
    if (cfData.getEndDate() != null) {
      handleFinishOfCaseFrame(cfData);
    }

    return cfData;
  }

  /**
   * Treats a finished frame as empty when it has no communication subject, no notes and no input
   * channel. For such a frame it clears the frame key on each linked case and deletes that link
   * row. It then removes the frame through its semaphore and drops the semaphore from the data.
   * Links to non-case items are not touched, and frames with any of the three values are kept.
   */
  protected void handleFinishOfCaseFrame(CaseFrameData cfData) throws ProcessingException {
    if (!StringUtility.hasText(cfData.getCommunicationSubject()) && !StringUtility.hasText(cfData.getCommunicationNotes()) && cfData.getInputChannelUid() == null) {
      // unlink/remove case frame from device entity
      CoreBinds binds = new CoreBinds();
      List<CaseFrameItemKey> caseFrameItems = binds.applyQueryParameters(
          JPA.createSQL92Query(CaseFrameItemKey.class,
              QL.select("compositeKey")
                  .from("BsiCaseFrameItem")
                  .where(
                      QL.eq("caseFrameKey", binds.setCaseFrameKey(cfData.getCaseFrameKey())))))
          .list();
      // Going through a set means a key returned twice is handled once.
      Set<CaseFrameItemKey> existingCaseFrameItems = new HashSet<>(caseFrameItems);
      for (CaseFrameItemKey joinKey : existingCaseFrameItems) {
        if (joinKey.getItemKey() instanceof CaseKey) {
          BsiCase crmCase = JPA.get(BsiCase.class, joinKey.getItemKey());
          if (crmCase != null) {
            crmCase.setCaseFrameKey(null);
          }
          JPA.delete(BsiCaseFrameItem.class, joinKey);
        }
      }

      // remove unused case frame
      remove(cfData.getSemaphore());

      cfData.setSemaphore(null);
    }
  }

  /**
   * Writes the data onto the existing frame row, or onto a new entity when the key has no row yet,
   * and stores the resulting key back into the data.
   */
  protected void storeCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, cfData.getCaseFrameKey());
    if (caseFrame == null) {
      caseFrame = ServerDomainRegistry.newJPAEntity(BsiCaseFrame.class);
    }
    // copy to bean
    caseFrame.setKey(cfData.getCaseFrameKey());
    caseFrame.setEvtCreate(cfData.getCreationDate());
    caseFrame.setCreateUserKey(cfData.getCreationUserKey());
    caseFrame.setEvtStart(cfData.getStartDate());
    caseFrame.setEvtEnd(cfData.getEndDate());
    caseFrame.setEndUserKey(cfData.getEndUserKey());
    caseFrame.setInputChannelUid(cfData.getInputChannelUid());
    caseFrame.setChannelUid(cfData.getChannelUid());
    caseFrame.setIdentifiedPersonKey(cfData.getIdentifiedPersonKey());
    caseFrame.setIdentified(cfData.isIdentified());
    caseFrame.setCurrentStepTemplateUid(cfData.getCurrentStepDefinitionUid());
    caseFrame.setResponsibleUserKey(cfData.getResponsibleUserKey());
    caseFrame.setResponsibleAdvisorUid(cfData.getResponsibleAdvisorUid());
    caseFrame.setResponsibleTeamUid(cfData.getResponsibleTeamUid());
    caseFrame.setResponsibleTeamRoleUid(cfData.getResponsibleTeamRoleUid());
    caseFrame.setResponsibleUid(cfData.getResponsibleTypeUid());
    caseFrame.setDefaultProcessUid(cfData.getDefaultProcessUid());
    caseFrame.setServiceLineKey(cfData.getServiceLineKey());
    caseFrame.setLanguageUid(cfData.getLanguageUid());
    caseFrame.setPartitionUid(cfData.getPartitionUid());
    caseFrame.setEvtEscalation(cfData.getEscalationDate());
    caseFrame.setEscalationResponsibleUid(cfData.getEscalationTypeUid());
    caseFrame.setEscalationTeamUid(cfData.getEscalationTeamUid());
    caseFrame.setEscalationTeamRoleUid(cfData.getEscalationTeamRoleUid());
    caseFrame.setEvtOverdue(cfData.getOverdueDate());
    caseFrame.setOverdueResponsibleUid(cfData.getOverdueTypeUid());
    caseFrame.setOverdueTeamUid(cfData.getOverdueTeamUid());
    caseFrame.setOverdueTeamRoleUid(cfData.getOverdueTeamRoleUid());
    caseFrame.setStatusUid(cfData.getStatusUid());

    // merge the processingTime
    caseFrame.setProcessingTimeSeconds((caseFrame.getProcessingTimeSeconds() == null ? 0L : caseFrame.getProcessingTimeSeconds().longValue()) + cfData.getActiveTimingInMilliSeconds() / 1000L);

    caseFrame = JPA.persistOrOverwrite(caseFrame);
    cfData.setCaseFrameKey(caseFrame.getKey());
  }

  /**
   * Synchronises link rows with the item beans. Rows matched by item key are kept and get the
   * bean's master flag, beans without a row get a new row, and rows left without a bean are
   * deleted. Beans with a null key are skipped, and only the first master bean keeps the flag.
   */
  protected void storeCaseFrameItemBeans(CaseFrameData cfData) throws ProcessingException {
    // load all existing BsiCaseFrameItem
    CoreBinds binds = new CoreBinds();
    List<BsiCaseFrameItem> caseFrameItems = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiCaseFrameItem.class,
            QL.select("*")
                .from("BsiCaseFrameItem")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(cfData.getCaseFrameKey())))))
        .list();

    // Entries are taken out as beans claim them, so whatever remains after the loop has no bean.
    Map<IDomainKey, BsiCaseFrameItem> caseFrameItemByItemKey = new HashMap<>();
    for (BsiCaseFrameItem caseFrameItem : caseFrameItems) {
      caseFrameItemByItemKey.put(caseFrameItem.getItemKey(), caseFrameItem);
    }

    IDomainKey masterDomainKey = null;
    for (CaseFrameItemBean<? extends IDomainKey> itemBean : cfData.getItemBeans()) {
      IDomainKey domainKey = itemBean.getItemKey();
      if (domainKey == null) {
        continue;
      }

      boolean master = itemBean.isMaster();
      if (master) {
        if (masterDomainKey != null) {
          LOG.warn("More than one linked row is marked as 'master'. Keeping " + masterDomainKey + " as master, ignoring " + domainKey);
          master = false;
        }
        else {
          masterDomainKey = domainKey;
        }
      }

      // create
      BsiCaseFrameItem caseFrameItem = caseFrameItemByItemKey.remove(domainKey);
      if (caseFrameItem == null) {
        caseFrameItem = ServerDomainRegistry.newJPAEntity(BsiCaseFrameItem.class);
        // A new link needs a root key; a bean whose key is not an IDomainRootKey fails on this
        // cast.
        caseFrameItem.setCompositeKey(CaseFrameItemKey.createEx(cfData.getCaseFrameKey(), (IDomainRootKey) domainKey));

        JPA.persist(caseFrameItem);
      }

      // fill the data
      caseFrameItem.setMaster(master);
    }

    // remove the rows in the database not connected to any bean any more
    for (BsiCaseFrameItem caseFrameItem : caseFrameItemByItemKey.values()) {
      JPA.delete(BsiCaseFrameItem.class, caseFrameItem.getCompositeKey());
    }
  }

  /**
   * Builds a fresh entity for each step and writes it with persistOrOverwrite, using the step key
   * set last to address the row. A step without a key gets now as its creation date. A step with
   * an end date gets the current user as end user, replacing any end user it had.
   */
  protected void storeCaseFrameStepData(CaseFrameStepData cfStepData, int sortcode) throws ProcessingException {
    // validate
    if (cfStepData.getCaseFrameStepKey() == null) {
      cfStepData.setCreationDate(CoreUtility.now());
    }
    if (cfStepData.getEndDate() != null) {
      cfStepData.setEndUserKey(AbstractCoreServerSession.get().getUserKey());
    }

    String formStateXml = cfStepData.getFormStateXml();
    // Compressed here and decompressed with StringUtility.decompress on load, so the two must stay
    // a matching pair.
    byte[] formStateCompressed = formStateXml == null ? null : StringUtility.compress(formStateXml);

    // create or edit bean
    BsiCaseFrameStep caseFrameStep = ServerDomainRegistry.newJPAEntity(BsiCaseFrameStep.class);
    // fill
    caseFrameStep.setCaseFrameKey(cfStepData.getCaseFrameKey());
    caseFrameStep.setStepUid(cfStepData.getStepUid());
    caseFrameStep.setStepTemplateUid(cfStepData.getStepDefinitionUid());
    caseFrameStep.setSortCode(sortcode);
    caseFrameStep.setEvtCreate(cfStepData.getCreationDate());
    caseFrameStep.setCreateUserKey(cfStepData.getCreateUserKey());
    caseFrameStep.setEvtStart(cfStepData.getStartDate());
    caseFrameStep.setEvtEnd(cfStepData.getEndDate());
    caseFrameStep.setEndUserKey(cfStepData.getEndUserKey());
    caseFrameStep.setResponsibleUserKey(cfStepData.getResponsibleUserKey());
    caseFrameStep.setResponsibleTeamUid(cfStepData.getResponsibleTeamUid());
    caseFrameStep.setFormStateXml(formStateCompressed);
    caseFrameStep.setKey(cfStepData.getCaseFrameStepKey());

    // store
    caseFrameStep = JPA.persistOrOverwrite(caseFrameStep);
  }

  /**
   * Takes the frame's semaphore with the token from the param. A failure is not thrown; it is
   * recorded as a null semaphore plus the exception message, so the load can go on without the
   * lock. Does nothing when the param has no frame key.
   */
  protected void acquireLock(CaseFrameParam param, CaseFrameData cfData) {
    CaseFrameKey cfKey = param.getCaseFrameKey();
    SemaphoreToken semaphore = param.getSemaphore();
    if (cfKey != null) {
      try {
        ISemaphoreBaseService svc = SERVICES.getService(ISemaphoreBaseService.class);
        SemaphoreToken result = svc.acquire(cfKey, semaphore);
        cfData.setSemaphore(result);
        cfData.setLockedByMessage(null);
      }
      catch (ProcessingException e) {
        cfData.setSemaphore(null);
        cfData.setLockedByMessage(e.getMessage());
      }
    }
  }

  /**
   * Removes the given frames with delete permission checked per key.
   */
  public int remove(CaseFrameKey... caseFrameKeys) throws ProcessingException {
    return remove(false, caseFrameKeys);
  }

  /**
   * Re-acquires the frame's semaphore with the caller's token, then deletes with force, so no
   * delete permission is checked. A null token, or one for another kind of key, returns 0. A veto
   * during the acquire is logged as a lock held by another user and rethrown.
   */
  public int remove(SemaphoreToken semaphore) throws ProcessingException {
    if (semaphore == null) {
      return 0;
    }
    if (!(semaphore.getItemKey() instanceof CaseFrameKey)) {
      return 0;
    }

    SemaphoreToken semaphoreToDelete = null;
    try {
      semaphoreToDelete = SERVICES.getService(ISemaphoreBaseService.class).acquire(semaphore.getItemKey(), semaphore);
    }
    catch (VetoException ve) {
      LOG.warn("Cannot delete case frame " + semaphore.getItemKey() + " because it is locked by another user", ve);
      throw ve;
    }

    return remove(true, (CaseFrameKey) semaphoreToDelete.getItemKey());
  }

  /**
   * Null or empty input returns 0. Without force, each key needs delete permission and denied keys
   * are dropped silently. If every key is denied, a single-key call throws a veto and a multi-key
   * call returns 0. Granted keys are deleted inside their semaphores, and the count comes from the
   * runnable; five keys with two allowed leads to a run on those two.
   */
  public int remove(boolean force, CaseFrameKey... caseFrameKeys) throws ProcessingException {
    if (caseFrameKeys == null || caseFrameKeys.length == 0) {
      return 0;
    }

    List<CaseFrameKey> grantedKeys = new ArrayList<>();
    for (CaseFrameKey key : caseFrameKeys) {
      if (force || CoreAccess.check(new DeleteCaseFramePermission(key))) {
        grantedKeys.add(key);
      }
    }

    if (grantedKeys.isEmpty()) {
      if (caseFrameKeys.length == 1) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
      else {
        return 0;
      }
    }

    RemoveCaseFrameSemaphoreRunnable r = new RemoveCaseFrameSemaphoreRunnable();
    // The force flag is passed on to the semaphore run as well.
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, grantedKeys.toArray(new CaseFrameKey[grantedKeys.size()]));
    return r.getExecutionCounter();
  }

  @Override
  public int removeCaseFrameItemBeanForCase(CaseKey... caseKeys) throws ProcessingException {
    if (caseKeys == null || caseKeys.length == 0) {
      return 0;
    }

    CoreBinds binds = new CoreBinds();
    return (binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseFrameItem")
                .where(
                    QL.eq("itemKey", binds.setList(caseKeys))))))
        .executeUpdate();

  }

  /**
   * For a new-entry frame on a non-phone channel, the master communication is first marked done.
   * The status is then recomputed and the step and status are set on the frame row. The step
   * passed in is written only to the frame row, not to the data.
   */
  public void updateCurrentCaseFrameStepNr(CaseFrameData caseFrameData, Uid currentStepDefinitionUid) throws ProcessingException {

    // Special: set the master communication's status to done, if we have an "open communication"
    if (CompareUtility.equals(caseFrameData.getStatusUid(), ProcessStatusCodeType.NewEntryCode.UID)
        && CompareUtility.notEquals(caseFrameData.getChannelUid(), MessageChannelCodeType.PhoneCode.UID)) {
      CaseFrameItemBean<? extends IDomainKey> masterItemBean = caseFrameData.getMasterItemBean();
      if (masterItemBean != null) {
        if (masterItemBean.getItemKey() instanceof CommunicationKey) {
          CommunicationKey communicationKey = (CommunicationKey) masterItemBean.getItemKey();
          BsiCommunication bsiCommunication = JPA.get(BsiCommunication.class, communicationKey);

          if (bsiCommunication != null) {
            bsiCommunication.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
          }
        }
      }
    }

    updateStatus(caseFrameData);

    // A missing frame row is skipped silently; the values go onto the loaded entity with no
    // explicit persist call.
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameData.getCaseFrameKey());
    if (caseFrame != null) {
      caseFrame.setCurrentStepTemplateUid(currentStepDefinitionUid);
      caseFrame.setStatusUid(caseFrameData.getStatusUid());
    }
  }

  /**
   * Links the master communication for a new frame. A given key is linked as master and its
   * details are copied in. Otherwise a new incoming inbox communication is created for the input
   * channel, with the channel's text as subject, the current user as responsible and
   * contact-center origin. A null or inactive input channel creates nothing and leaves the frame
   * without a master.
   */
  protected void handleMasterCommunicationOnCreate(CaseFrameData cfData, CommunicationKey communicationKey) throws ProcessingException {
    if (cfData == null) {
      return;
    }

    // 1. do we have a communication?
    if (communicationKey != null) {
      cfData.getItemBeans().add(CaseFrameItemBean.create(communicationKey, true));
      fillCaseFrameEntryCommunicationData(cfData);
      return;
    }

    // create communication

    // 2. what channel?
    String subject = TEXTS.get("Communication");
    // This code lookup also decides whether a communication is created at all.
    ICode<Uid> channelCode = CODES.getCodeType(MessageChannelCodeType.class).getCode(cfData.getInputChannelUid());
    if (channelCode == null || !channelCode.isActive()) {
      return;
    }
    subject = channelCode.getText();

    // 3. create form param
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setIncoming(true);
    // The key is whatever the data holds at this point; create() runs this step before store().
    param.setCaseFrameKey(cfData.getCaseFrameKey());
    param.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    param.setMessageChannelUid(cfData.getInputChannelUid());
    param.setSubject(subject);
    param.setResponsibleUserKey(AbstractCoreServerSession.get().getUserKey());
    param.setStartDate(CoreUtility.now());
    param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);

    // 4. create communication
    ICommunicationBaseService baseSvc = SERVICES.getService(ICommunicationBaseService.class);
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    baseSvc.prepareCreate(param, formData);
    baseSvc.create(formData);

    // 5. add to caseframe
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    // Linked only when the create call filled in a key on the form data.
    if (facade.getCommunicationKey() != null) {
      communicationKey = facade.getCommunicationKey();
      cfData.getItemBeans().add(CaseFrameItemBean.create(communicationKey, true));
    }
  }

  @Override
  public void updateCommunicationFromCaseFrame(CaseFrameKey caseFrameKey) throws ProcessingException {
    CaseFrameParam param = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setCaseFrameKey(caseFrameKey);
    CaseFrameData cfData = loadWithoutLock(param);

    handleMasterCommunicationOnStore(cfData);
  }

  /**
   * Picks the communication owner. A finished frame uses its ending user. Otherwise, by
   * responsible type: the first user of the responsible team in its role, the first user of the
   * responsible advisor for the identified person, or the responsible user. Returns null when the
   * chosen list is empty.
   */
  protected UserKey calculateResponsibleForCommunication(CaseFrameData cfData) {
    if (cfData.getEndDate() != null) {
      // use "endUserKey"
      return cfData.getEndUserKey();
    }

    // Example: a team frame with no role looks up the team's team-leader users and takes the first
    // one returned.
    if (cfData.getResponsibleTypeUid() == ProcessResponsibleCodeType.Team.UID && cfData.getResponsibleTeamUid() != null) {
      Uid teamRole = cfData.getResponsibleTeamRoleUid();
      if (teamRole == null) {
        teamRole = TeamRoleCodeType.TeamLeader.UID;
      }

      List<UserKey> users = SERVICES.getService(ICaseSupportService.class).getTeamUserList(cfData.getResponsibleTeamUid(), cfData.getPartitionUid(), teamRole);
      if (users.isEmpty()) {
        return null;
      }

      return users.get(0);
    }

    if (cfData.getResponsibleTypeUid() == ProcessResponsibleCodeType.Advisor.UID && cfData.getResponsibleAdvisorUid() != null) {

      List<UserKey> users = SERVICES.getService(ICaseSupportService.class).getAdvisorUserList(cfData.getResponsibleAdvisorUid(), cfData.getPartitionUid(), cfData.getIdentifiedPersonKey());
      if (users.isEmpty()) {
        return null;
      }

      return users.get(0);
    }

    // User
    return cfData.getResponsibleUserKey();
  }

  /**
   * Pushes the frame's state onto the master communication and saves it: participants, company,
   * channel, notes, subject, location, end date, emotion and status. It then records a responsible
   * change in the time machine and syncs attachments. Does nothing when there is no master
   * communication.
   */
  protected void handleMasterCommunicationOnStore(CaseFrameData cfData) throws ProcessingException {
    if (cfData == null) {
      return;
    }

    // 1. do we have a communication?
    CaseFrameItemBean<? extends IDomainKey> masterItemBean = cfData.getMasterItemBean();
    if (masterItemBean == null || !(masterItemBean.getItemKey() instanceof CommunicationKey)) {
      return;
    }
    CommunicationKey communicationKey = (CommunicationKey) masterItemBean.getItemKey();

    // with: load communication
    ICommunicationBaseService svc = SERVICES.getService(ICommunicationBaseService.class);
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam formParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    formParam.setCommunicationKey(communicationKey);
    svc.loadFlat(formParam, formData);
    svc.loadParticipantTable(formParam, formData);
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // Kept so the code below can tell whether this store changed the responsible user.
    UserKey oldResponsibleUserKey = facade.getResponsibleUserKey();

    UserKey responsibleForCommunication = calculateResponsibleForCommunication(cfData);

    if (CompareUtility.notEquals(participants.getPerson(), cfData.getIdentifiedPersonKey())) {
      participants.setPerson(cfData.getIdentifiedPersonKey());
    }
    // A null calculated responsible leaves the current participant in place; the comparison uses
    // the person-key form of the user key.
    if (responsibleForCommunication != null && CompareUtility.notEquals(responsibleForCommunication.toPersonKey(), participants.getResponsibleUser())) {
      participants.setResponsibleUser(responsibleForCommunication);
    }

    // communication must have a user. Or a team but we don't know which one is relevant.
    if (cfData.getCurrentStepDefinitionUid() != null) {
      if (participants.getResponsibleUser() == null) {
        participants.setResponsibleUser(AbstractCoreServerSession.get().getUserKey());
      }
    }

    // The company follows the identified person's default company and is cleared when no person is
    // identified.
    if (cfData.getIdentifiedPersonKey() != null) {
      facade.setCompanyKey(SERVICES.getService(IPersonProcessService.class).getDefaultCompanyKey(cfData.getIdentifiedPersonKey()));
    }
    else {
      facade.setCompanyKey(null);
    }
    facade.setChannelUid(cfData.getInputChannelUid());
    // A finished frame without an input channel still needs one: the configured default parameter
    // is tried first, then phone.
    if (cfData.getEndDate() != null && facade.getChannelUid() == null) {
      facade.setChannelUid(PARAMETERS.get(DefaultCaseFrameInputChannelParameter.class).getValue());
      if (facade.getChannelUid() == null) {
        facade.setChannelUid(MessageChannelCodeType.PhoneCode.UID);
      }
    }

    facade.setNotes(cfData.getCommunicationNotes());
    facade.setSubject(cfData.getCommunicationSubject());
    // Finished frames get a generic memo subject when none was entered.
    if (cfData.getEndDate() != null && StringUtility.isNullOrEmpty(facade.getSubject())) {
      facade.setSubject(TEXTS.get("Memo"));
    }

    facade.setCaseFrameKey(cfData.getCaseFrameKey());
    facade.setLocation(cfData.getCommunicationLocation());
    facade.setEndDate(cfData.getEndDate());
    facade.setEmotionUid(cfData.getCommunicationEmotionUid());
    // Any frame status other than new entry closes the communication; a new-entry frame leaves the
    // communication's status unchanged.
    if (CompareUtility.notEquals(cfData.getStatusUid(), ProcessStatusCodeType.NewEntryCode.UID)) {
      facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    }

    svc.storeFlat(formData);
    svc.storeParticipantTable(formData);

    // if responsible was changed. Just once per store
    if (CompareUtility.notEquals(facade.getResponsibleUserKey(), oldResponsibleUserKey)) {
      // record the responsible change in the time machine
      SERVICES.getService(ITimemachineBaseService.class).
          createSingleFieldChangedEntries(CommunicationFormData.class, CommunicationFormData.Responsible.class, oldResponsibleUserKey, communicationKey);
    }

    // store documents
    IDocumentBaseService docSupportService = SERVICES.getService(IDocumentBaseService.class);
    // Documents with a document key but a cleared item key are removed with force. New documents
    // are created, and existing ones are saved only when content is present, so an existing
    // document without content is left as it is.
    if (cfData.getCommunicationDocumentData() != null) {
      for (DocumentData doc : cfData.getCommunicationDocumentData()) {
        // check if outdated
        if (doc.getItemKey() == null && doc.getDocumentKey() != null) {
          // must no longer be connected
          docSupportService.remove(true, doc.getDocumentKey());
          continue;
        }

        doc.setItemKey(communicationKey);
        if (doc.getDocumentKey() == null) {
          docSupportService.create(doc, false);
        }
        else if (doc.getContent() != null) {
          docSupportService.store(doc, false);
        }
      }
    }

  }

  /**
   * Public variant taking the data itself, with the same failure handling as the protected
   * acquireLock; null data is returned unchanged.
   */
  public CaseFrameData acquireLock(CaseFrameData cfData, SemaphoreToken semaphore) {
    if (cfData != null) {
      try {
        ISemaphoreBaseService svc = SERVICES.getService(ISemaphoreBaseService.class);
        SemaphoreToken result = svc.acquire(cfData.getCaseFrameKey(), semaphore);
        cfData.setSemaphore(result);
        cfData.setLockedByMessage(null);
      }
      catch (ProcessingException e) {
        cfData.setSemaphore(null);
        cfData.setLockedByMessage(e.getMessage());
      }
    }
    return cfData;
  }

  /**
   * returns true if the end date of the case frame is set.
   */
  @Override
  public boolean isCaseFrameFinished(CaseFrameKey caseFrameKey) throws ProcessingException {
    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
    if (crmCaseFrame == null) {
      LOG.warn("caseFrameNr " + caseFrameKey + " does not exist. Assuming finished=false.");
      return false;
    }
    if (crmCaseFrame.getEvtEnd() != null) {
      return true;
    }
    return false;
  }

  @Override
  public void assignCaseFrameToUser(CaseFrameKey caseFrameKey, UserKey forwardToUserKey) throws ProcessingException {
    if (caseFrameKey == null || forwardToUserKey == null) {
      return;
    }

    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    SemaphoreToken s;
    try {
      s = semaphoreService.acquire(caseFrameKey);
    }
    catch (VetoException e) {
      return;
    }

    try {
      BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
      caseFrame.setResponsibleTeamRoleUid(null);
      caseFrame.setResponsibleTeamUid(null);
      caseFrame.setResponsibleAdvisorUid(null);
      caseFrame.setResponsibleUserKey(forwardToUserKey);
      caseFrame.setResponsibleUid(ProcessResponsibleCodeType.User.UID);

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

  /**
   * Folds a frame into an existing case. All link rows of the frame are deleted. The master
   * communication is deleted when it has neither channel nor display name; otherwise it is moved
   * onto the case's current step, detached from the frame and marked done. Finally the frame
   * itself is removed through its semaphore. Null arguments or a missing case return without
   * changes.
   */
  public void handleCaseResume(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {
    if (caseFrameData == null || caseKey == null) {
      return;
    }
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    if (crmCase == null) {
      return;
    }

    // remove current relation to case frame from device
    CoreBinds binds = new CoreBinds();
    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseFrameItem")
                .where(
                    QL.eq(
                        "caseFrameKey",
                        binds.setCaseFrameKey(caseFrameData.getCaseFrameKey())))))
        .executeUpdate();

    if (caseFrameData.getMasterItemBean() != null && caseFrameData.getMasterItemBean().getItemKey() instanceof CommunicationKey) {
      BsiCommunication comm = JPA.get(BsiCommunication.class, caseFrameData.getMasterItemBean().getItemKey());
      // A missing communication returns here, before the frame is removed.
      if (comm == null) {
        return;
      }

      if (comm.getChannelUid() == null && comm.getDisplayName() == null) {
        // empty communication is not needed
        JPA.delete(comm);
      }
      else {
        comm.setCaseStepKey(crmCase.getCurrentCaseStepKey());
        comm.setCaseFrameKey(null);
        comm.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
      }
    }

    // remove this unused case frame
    remove(caseFrameData.getSemaphore());

  }

  /**
   * Recomputes both SLA deadlines from channel-status settings keyed by service line, input
   * channel and reaction type. When a setting with a reaction time exists, the SLA service
   * computes the deadline from service line, creation date and reaction time, and the responsible
   * type, team and role are copied. Otherwise all four fields are cleared. Overdue and escalation
   * are handled independently, so one can be set while the other is null.
   */
  protected void ensureSlaDateAccordingToChannel(CaseFrameData cfData) throws ProcessingException {
    ISlaService slaService = SERVICES.getService(ISlaService.class);

    BsiServiceLineChannelStatus channelStatus = null;

    // overdue
    channelStatus = JPA.get(BsiServiceLineChannelStatus.class,
        ServiceLineChannelStatusKey.createEx(cfData.getServiceLineKey(), cfData.getInputChannelUid(), ProcessStatusCodeType.OverdueReactionCode.UID));
    if (channelStatus != null && channelStatus.getReactionTime() != null) {
      Date overdueDate = slaService.calcSlaDate(cfData.getServiceLineKey(), cfData.getCreationDate(), channelStatus.getReactionTime());
      cfData.setOverdueDate(overdueDate);
      cfData.setOverdueTypeUid(channelStatus.getResponsibleUid());
      cfData.setOverdueTeamUid(channelStatus.getResponsibleTeamUid());
      cfData.setOverdueTeamRoleUid(channelStatus.getResponsibleTeamRoleUid());
    }
    else {
      cfData.setOverdueDate(null);
      cfData.setOverdueTypeUid(null);
      cfData.setOverdueTeamUid(null);
      cfData.setOverdueTeamRoleUid(null);
    }

    // escalation
    channelStatus = JPA.get(BsiServiceLineChannelStatus.class,
        ServiceLineChannelStatusKey.createEx(cfData.getServiceLineKey(), cfData.getInputChannelUid(), ProcessStatusCodeType.EscalatedReactionCode.UID));
    if (channelStatus != null && channelStatus.getReactionTime() != null) {
      Date escalationDate = slaService.calcSlaDate(cfData.getServiceLineKey(), cfData.getCreationDate(), channelStatus.getReactionTime());
      cfData.setEscalationDate(escalationDate);
      cfData.setEscalationTypeUid(channelStatus.getResponsibleUid());
      cfData.setEscalationTeamUid(channelStatus.getResponsibleTeamUid());
      cfData.setEscalationTeamRoleUid(channelStatus.getResponsibleTeamRoleUid());
    }
    else {
      cfData.setEscalationDate(null);
      cfData.setEscalationTypeUid(null);
      cfData.setEscalationTeamUid(null);
      cfData.setEscalationTeamRoleUid(null);
    }

  }

  /**
   * An end date means done. Otherwise an escalated or overdue status is kept. Otherwise the status
   * is in progress when a status, a frame key and a current step are all present, and new entry in
   * every other case. Example: a fresh frame without a key becomes new entry, and a stored one
   * with a status and a current step becomes in progress.
   */
  protected void updateStatus(CaseFrameData cfData) throws ProcessingException {
    if (cfData == null) {
      return;
    }
    if (cfData.getEndDate() != null) {
      cfData.setStatusUid(ProcessStatusCodeType.DoneCode.UID);
    }
    else {
      if (ProcessStatusCodeType.EscalatedReactionCode.UID.equals(cfData.getStatusUid()) || ProcessStatusCodeType.OverdueReactionCode.UID.equals(cfData.getStatusUid())) {
        // do not overwrite transition to escalation or overdue
        return;
      }
      else {
        if (cfData.getStatusUid() != null && cfData.getCaseFrameKey() != null && cfData.getCurrentStepDefinitionUid() != null) {
          cfData.setStatusUid(ProcessStatusCodeType.InProgessCode.UID);
        }
        else {
          cfData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
        }
      }
    }
  }

  /**
   * Adds the data's active time in whole seconds to the stored total, the same sum
   * storeCaseFrameData uses; 90,500 ms adds 90. Null data and missing rows are ignored.
   */
  public void storeCurrentActiveTime(CaseFrameData caseFrameData) throws ProcessingException {
    if (caseFrameData == null) {
      return;
    }

    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, caseFrameData.getCaseFrameKey());
    if (crmCaseFrame != null) {
      crmCaseFrame.setProcessingTimeSeconds((crmCaseFrame.getProcessingTimeSeconds() == null ? 0L : crmCaseFrame.getProcessingTimeSeconds().longValue()) + (caseFrameData.getActiveTimingInMilliSeconds() / 1000L));
    }
  }

  /**
   * True only when a row exists for a non-null key.
   */
  public boolean doesCaseFrameExist(CaseFrameKey key) throws ProcessingException {
    if (key == null) {
      return false;
    }

    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, key);

    if (crmCaseFrame != null) {
      return true;
    }

    return false;
  }

  /**
   * Reads the item key of the link row flagged as master; returns null for a null key or when no
   * master row exists.
   */
  public IDomainKey getMasterDomainLinkKey(CaseFrameKey caseFrameKey) throws ProcessingException {
    if (caseFrameKey == null) {
      return null;
    }

    CoreBinds binds = new CoreBinds();
    IDomainKey key = binds.applyQueryParameters(

        JPA.createSQL92Query(IDomainKey.class,
            QL.select("itemKey")
                .from("BsiCaseFrameItem")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
                    QL.eq("master", QL.TRUE))))
        .uniqueResult();

    return key;
  }

  /**
   * Lighter form of handleCaseResume. The frame, its links and the communication's frame key stay
   * as they are; only the master communication is attached to the case's current step and marked
   * done.
   */
  public void handleCaseResumeWithConnectedCases(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {
    if (caseFrameData == null || caseKey == null) {
      return;
    }

    if (caseFrameData.getMasterItemBean() != null && caseFrameData.getMasterItemBean().getItemKey() instanceof CommunicationKey) {
      BsiCommunication comm = JPA.get(BsiCommunication.class, caseFrameData.getMasterItemBean().getItemKey());
      BsiCase crmCase = JPA.get(BsiCase.class, caseKey);

      if (comm == null || crmCase == null) {
        return;
      }

      comm.setCaseStepKey(crmCase.getCurrentCaseStepKey());
      comm.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    }

  }

  /**
   * Uses the super-user query variant and a left outer join, so a frame without an identified
   * person still yields a row with a null name; returns null only when no frame row matches. The
   * three columns are passed in select order to the domain's display-text builder.
   */
  public String getDisplayName(CaseFrameKey key) throws ProcessingException {

    BsiCaseFrame_aliased frame = new BsiCaseFrame_aliased("c");
    BsiPerson_aliased person = new BsiPerson_aliased("p");

    CoreBinds binds = new CoreBinds();
    Object[] data = binds.applyQueryParameters(

        JPA.createSuperUserSQL92Query(Object[].class,
            QL.select(person.displayName, frame.evtCreate, frame.inputChannelUid)
                .from(frame.TABLE)
                .leftOuterJoinImplicit(frame.joinIdentifiedPerson, person.ALIAS)

                .where(QL.eq(frame.key, binds.setCaseFrameKey(key)))))
        .uniqueResult();

    if (data == null) {
      return null;
    }

    return DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseFrameDisplayText((String) data[0], (Date) data[1], (Uid) data[2]);
  }

  @Override
  public String getPhoneNoFromMasterCommunication(CaseFrameKey caseFrameKey) throws ProcessingException {

    CoreBinds binds = new CoreBinds();
    String phoneNo = binds.applyQueryParameters(

        JPA.createSQL92Query(String.class,
            QL.select("location")
                .from("BsiCommunication")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
                    QL.eq("channelUid", binds.setUid(MessageChannelCodeType.PhoneCode.UID)))))
        .uniqueResult();

    return phoneNo;
  }
}
