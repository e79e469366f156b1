/*
 * Turns an imported email into a stored communication record and a case frame, as an email rule
 * operation whose steps subclasses adjust through hook methods. The constructor reads the process,
 * team, role, service line and person choice once from the case configuration. run stores the
 * message on the instance, checks whether the configured process is mapped to the configured
 * service line, and hands off to createProcessFrame. createProcessFrame builds a communication
 * from the raw email bytes, stores it, creates a case frame that points at it, sends an assignment
 * notification and links the email to the frame. createProcess is a separate path that loads or
 * creates a case, then loads or creates a communication, and creates a case frame only when the
 * communication is new.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessageAttachment;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * Subclasses change the behaviour by overriding the channel, the attachment switches and the
 * before-store and before-create hooks, not by rewriting createProcessFrame.
 */
public abstract class AbstractCreateCaseEmailRuleOperation extends AbstractEmailRuleOperation {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCreateCaseEmailRuleOperation.class);

  /**
   * Overwritten at the start of every run call, so the getter reflects the message most recently
   * handed to run on this instance.
   */
  private EmailMessageKey m_emailMessageKey;
  private Uid m_processUid;
  private Uid m_teamUid;
  private Uid m_roleUid;
  private ServiceLineKey m_serviceLineKey;
  private Uid m_choosePersonUid;
  private EmailHeaderData m_emailMessage;

  /**
   * getCaseConfigBean() is dereferenced five times, so a config without a case config bean fails
   * here with a NullPointerException.
   */
  public AbstractCreateCaseEmailRuleOperation(EmailRuleOperationConfigBean config) {
    super(config);
    m_processUid = config.getCaseConfigBean().getProcessUid();
    m_teamUid = config.getCaseConfigBean().getTeamUid();
    m_roleUid = config.getCaseConfigBean().getRoleUid();
    setServiceLineKey(config.getCaseConfigBean().getServiceLineKey());
    setChoosePersonUid(config.getCaseConfigBean().getChoosePersonUid());
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  /**
   * Decides three things in createProcessFrame: whether a PIM item is built from the parsed mail,
   * which channel the communication records and which channel the case frame gets.
   */
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.EmailCode.UID;
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    // Key and message are stored before any work so that hooks called later during
    // createProcessFrame can read them through the getters.
    setEmailMessageKey(emailMessage.getEmailMessageKey());
    setEmailMessage(emailMessage);
    // The code lookups only run when debug logging is on, and a code that cannot be resolved is
    // printed as a placeholder such as <team>.
    if (LOG.isDebugEnabled()) {
      ICode<Uid> team = CODES.getCodeType(TeamCodeType.class).getCode(getTeamUid());
      ICode<?> role = CODES.getCodeType(TeamRoleCodeType.class).getCode(getRoleUid());
      ICode<Uid> process = CODES.getCodeType(ProcessCodeType.class).getCode(getProcessUid());
      LOG.debug("start operation '" + getClass().getSimpleName() +
          "': assign email " + emailMessage.getEmailMessageKey() +
          " to team " +
          (team == null ? "<team>" : team.getText()) +
          " (" + (role == null ? "<role>" : role.getText()) + ") and process " +
          (process == null ? "<process>" : process.getText()));
    }
    // Used only when no team is configured: with a null team UID, nvl passes the default team
    // parameter into the authority descriptor.
    Uid defaultTeamUid = PARAMETERS.getValue(DefaultTeamParameter.class);
    // When the process is not mapped to the service line, null is passed as the process UID, so
    // the case frame is created without a process.
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());
    boolean result = createProcessFrame(emailMessage, getConfiguredInputMessageChannelUid(),
        (belongsProcessToServiceLine ? getProcessUid() : null),
        ProcessAuthorityDescriptor.team(NumberUtility.nvl(getTeamUid(), defaultTeamUid),
            getRoleUid()));

    // Runs only after createProcessFrame returns normally; an exception thrown during creation
    // skips this log entry.
    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation '" + getClass().getSimpleName() + "' - return " + result);
    }
    // createProcessFrame in this class only returns true, so a false result can come only from a
    // subclass override.
    return result;
  }

  /**
   * is called immediately before the storing of the case's data
   */
  protected CaseData updateProcessDataBeforeStore(CaseData caseData) throws ProcessingException {
    return caseData;
  }

  /**
   * is called immediately before the storing of the communication
   */
  protected void updateCommunicationDataBeforeStore(ICommunicationObjectFacade communication)
      throws ProcessingException {
  }

  /**
   * When true, the complete raw email is attached to the communication as an .eml file.
   */
  protected boolean addEmailToCommunication() {
    return true;
  }

  /**
   * When true, each attachment stored for the email is copied onto the communication as its own
   * attachment.
   */
  protected boolean addEmailAttachmentsToCommunication() {
    return false;
  }

  protected boolean createProcessFrame(EmailHeaderData emailMessage, Uid channelUid, Uid processUid,
      ProcessAuthorityDescriptor authority) throws ProcessingException {
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);

    // raw content of the email, attached below as eml file
    byte[] content = emailSvc.getContentForEmail(emailMessage.getEmailMessageKey());

    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    // The mail session is built from the email domain's init mail properties, and it is used here
    // only to parse the stored bytes.
    MimeMessage msg = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.<IEmailDomain>getDomain(IEmailDomain.class).getInitMailProperties()));

    // With any other channel the message is still parsed, but no PIM item is set on the
    // communication.
    if (CompareUtility.equals(getConfiguredInputMessageChannelUid(), MessageChannelCodeType.EmailCode.UID)) {
      commParam.setPIMItem(DomainRegistry.<IEmailDomain>getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
    }

    if (addEmailToCommunication()) {
      // Java string concatenation turns a null subject into "null.eml", and toValidFilename then
      // adjusts the result to a usable file name.
      commParam.addAttachment(CoreFileUtility.toValidFilename(emailMessage.getSubject() + ".eml"), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
    }
    if (addEmailAttachmentsToCommunication()) {
      addEmailAttachmentsToCommunication(emailMessage, commParam);
    }

    // Every communication created this way gets the contact-center origin and the inbox status,
    // and is marked as incoming.
    commParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setMessageChannelUid(getConfiguredInputMessageChannelUid());
    commParam.setEmailMessageKey(emailMessage.getEmailMessageKey());
    commParam.setIncoming(true);

    // Uses the configured team, not the authority team, so when the default team was substituted
    // in run no responsible user is set; otherwise the first team leader in the communication's
    // partition is chosen.
    if (getTeamUid() != null) {
      List<UserKey> userList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(getTeamUid(), commParam.getPartitionUid(), TeamRoleCodeType.TeamLeader.UID);
      if (!userList.isEmpty()) {
        commParam.setResponsibleUserKey(userList.get(0));
      }
    }

    AbstractFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate fills the form data from the param; the hook must run between this call and
    // create so its changes are stored.
    commSvc.prepareCreate(commParam, commFormData);

    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);
    updateCommunicationDataBeforeStore(commFacade);
    commSvc.create(commFormData);

    CaseFrameParam param = DomainRegistry.<IProcessFrameDomain>getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setChannelUid(getConfiguredInputMessageChannelUid());
    // The key is read from the facade after create, which requires create to have assigned the key
    // on the wrapped form data.
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setProcessUid(processUid);
    param.setTeamUid(authority.getTeamUid());
    param.setTeamRoleUid(authority.getTeamRoleUid());
    param.setServiceLineKey(getServiceLineKey());
    // Language and partition are filled before the subclass hook, so an override of
    // updateCaseFrameParamBeforeCreate can still replace them.
    setLanguageAndPartitionFromEmail(emailMessage.getEmailMessageKey(), param);

    updateCaseFrameParamBeforeCreate(param);

    // The stored communication is read back so the case frame's creation date matches the
    // communication's event start.
    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    param.setCreationDate(crmComm.getEvtStart());
    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);
    // A failed notification is only logged, so the case frame is still completed and linked;
    // failures in the other steps propagate to the caller.
    try {
      SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(cfData.getCaseFrameKey(), cfData.getStatusUid());
    }
    catch (Exception e) {
      LOG.error(e.getMessage(), e);
    }

    // Runs after the frame exists and the notification has been attempted, so overrides get the
    // created frame's key and status.
    addDataToCaseFrameAndStore(cfData);

    // Links the stored communication record to the new case frame and to the source email.
    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
    crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());

    // Records the email-to-frame link on the email side as well.
    emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    return true;
  }

  /**
   * Reads every attachment row for the email by its key; a null result adds nothing, and each row
   * becomes an attachment with its stored name and content.
   */
  protected void addEmailAttachmentsToCommunication(EmailHeaderData emailMessage, CommunicationFormParam commParam) {
    CoreBinds binds = new CoreBinds();

    List<BsiEmailMessageAttachment> attList = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiEmailMessageAttachment.class,
            QL.select("*").
                from("BsiEmailMessageAttachment").
                where(
                    QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessage.getEmailMessageKey())))))
        .list();

    if (attList != null) {
      for (BsiEmailMessageAttachment att : attList) {
        commParam.addAttachment(att.getFileName(), DocumentTypeCodeType.DocumentInDatabaseCode.UID, att.getFileContent());
      }
    }
  }

  protected void updateCaseFrameParamBeforeCreate(CaseFrameParam param) throws ProcessingException {
  }

  protected void addDataToCaseFrameAndStore(CaseFrameData cfData) throws ProcessingException {
    // NOP
  }

  protected boolean createProcess(EmailHeaderData emailMessage, Uid messageChannelUid, Uid processUid,
      ProcessAuthorityDescriptor authority) throws ProcessingException {
    CaseData caseData;
    // An email already assigned to a case reuses and locks that case; otherwise a new default case
    // is started.
    CaseKey caseKey = getAssignedCaseKey(emailMessage.getEmailMessageKey());

    // load or create the process
    if (caseKey != null) {
      caseData = SERVICES.getService(IProcessWizardSupportService.class).loadAndLock(caseKey);
    }
    else {
      caseData = SERVICES.getService(IProcessWizardSupportService.class).createDefaultCase(null);
    }

    // A null channel falls back to the email channel for the case's input channel.
    if (messageChannelUid != null) {
      caseData.setInputChannelUid(messageChannelUid);
    }
    else {
      caseData.setInputChannelUid(MessageChannelCodeType.EmailCode.UID);
    }
    caseData.setEmail(emailMessage.getFrom());
    if (processUid != null) {
      caseData.setProcessUidToAssign(processUid);
    }
    // Responsibility is recalculated only when an authority is given and the case has a current
    // step; it uses the case's person key and marks the step for saving.
    if (authority != null &&
        caseData.getCurrentCaseStepData() != null) {
      CaseResponsibilityDescriptor responsibility = SERVICES.getService(IProcessWizardSupportService.class)
          .calculateResponsibility(authority,
              null,
              null,
              caseData.getPersonKey());
      caseData.getRealCurrentCaseStepData().setResponsibility(responsibility);
      caseData.getRealCurrentCaseStepData().setSaveNeeded(true);
    }

    // load or create the communication
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    // A null key means no communication exists yet for this email and case, which selects the
    // create branch here and below.
    CommunicationKey communicationKey = emailSvc.getCommunicationKey(emailMessage.getEmailMessageKey(), caseKey, null);
    AbstractFormData communicationFormData = null;
    if (communicationKey == null) {
      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      // Unlike createProcessFrame, the message is parsed without an explicit mail session.
      MimeMessage msg = MailUtility.createMessageFromBytes(emailSvc.getContentForEmail(emailMessage.getEmailMessageKey()));
      communicationParam.setPIMItem(DomainRegistry.<IEmailDomain>getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
      communicationParam.setCaseKeys(new CaseKey[] { caseKey });
      communicationParam.setCaseStepKey(caseData.getCurrentCaseStepData() != null ? caseData.getCurrentCaseStepData().getCaseStepKey() : null);
      communicationParam.setMessageChannelUid(messageChannelUid);
      communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      commSvc.prepareCreate(communicationParam, communicationFormData);
    }
    else {
      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      communicationParam.setCommunicationKey(communicationKey);

      communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      commSvc.loadFlat(communicationParam, communicationFormData);
    }
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, communicationFormData);
    // Order: communication hook, then case hook, then the case is stored before the communication
    // is created or stored.
    updateCommunicationDataBeforeStore(facade);
    // store the communication and the process
    updateProcessDataBeforeStore(caseData);
    SERVICES.getService(IProcessWizardSupportService.class).store(caseData);

    if (communicationKey == null) {
      commSvc.create(communicationFormData);
    }
    else {
      commSvc.storeFlat(communicationFormData);
    }

    // create a case frame foreach new communication
    if (communicationKey == null) {
      CaseFrameParam param = DomainRegistry.<IProcessFrameDomain>getDomain(IProcessFrameDomain.class).createCaseFrameParam();
      param.setChannelUid(MessageChannelCodeType.EmailCode.UID);
      param.setCommunicationKey(facade.getCommunicationKey());
      param.setProcessUid(processUid);
      // Team and role stay unset on the frame when no authority is given.
      if (authority != null) {
        param.setTeamUid(authority.getTeamUid());
        param.setTeamRoleUid(authority.getTeamRoleUid());
      }

      // As in createProcessFrame, the creation date comes from the stored communication's event
      // start.
      BsiCommunication crmComm = JPA.get(BsiCommunication.class, facade.getCommunicationKey());
      param.setCreationDate(crmComm.getEvtStart());
      CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);

      crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
      crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());

      emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    }
    // store the assigned case
    emailSvc.connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());
    return true;
  }

  protected void setLanguageAndPartitionFromEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException {
    // The service may leave the language empty, which the check below covers.
    SERVICES.getService(IProcessEmailSupportService.class).fillLanguageUidAndPartitionUidViaEmail(emailMessageKey, param);
    // fallback
    if (param.getLanguageUid() == null) {
      // Only the language has a fallback; the partition stays as the service set it.
      param.setLanguageUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class));
    }
  }

  protected void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }

  protected EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public Uid getChoosePersonUid() {
    return m_choosePersonUid;
  }

  public void setChoosePersonUid(Uid choosePersonUid) {
    m_choosePersonUid = choosePersonUid;
  }

  public EmailHeaderData getEmailMessage() {
    return m_emailMessage;
  }

  public void setEmailMessage(EmailHeaderData emailMessage) {
    m_emailMessage = emailMessage;
  }

}
