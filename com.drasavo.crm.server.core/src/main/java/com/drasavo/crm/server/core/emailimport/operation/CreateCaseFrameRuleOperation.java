/*
 * Turns an incoming e-mail into a contact-center communication and a new case frame. run first
 * stores the raw message as an inbox communication, assigned to the first team leader when one
 * exists. It then builds a case frame param from the configured process, team and role plus the
 * e-mail's language and partition, and creates the case frame. After that it notifies about the
 * assignment when the run is automated, and links the communication, the e-mail and the case to
 * the frame. Process, team and role are read once in the constructor, and run does not change
 * them.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CreateCaseFrameRuleOperation extends AbstractEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CreateCaseFrameRuleOperation.class);

  private Uid m_processUid;

  private Uid m_teamUid;

  private Uid m_roleUid;


  public CreateCaseFrameRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
    // Without a case config, process and role stay null and reach the case frame param as null.
    if (configBean.getCaseConfigBean() != null) {
      m_processUid = configBean.getCaseConfigBean().getProcessUid();
      m_teamUid = configBean.getCaseConfigBean().getTeamUid();
      m_roleUid = configBean.getCaseConfigBean().getRoleUid();
    }
    // The default team parameter fills in both when there is no case config and when the case
    // config has no team; if it is null too, run skips the responsible-user lookup.
    if (m_teamUid == null) {
      m_teamUid = PARAMETERS.getValue(DefaultTeamParameter.class);
    }
  }


  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    boolean result = false;

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("start operation '").append(getClass().getSimpleName()).append("'").toString());
    }

    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);

    // The stored raw bytes are used twice: parsed with the e-mail domain's mail session properties
    // to fill the PIM item, and attached unchanged as an .eml file.
    byte[] content = emailSvc.getContentForEmail(emailMessage.getEmailMessageKey());

    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    MimeMessage msg = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties()));
    commParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
    // String.valueOf turns a null subject into the file name null.eml instead of failing.
    commParam.addAttachment(CoreFileUtility.toValidFilename(new StringBuilder(String.valueOf(emailMessage.getSubject())).append(".eml").toString()), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
    commParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setEmailMessageKey(emailMessage.getEmailMessageKey());

    if (getTeamUid() != null) {
      // Only team leaders of the team within the communication's partition are fetched; the first
      // in the returned list becomes responsible, and an empty list leaves the communication
      // unassigned.
      List<UserKey> userList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(getTeamUid(), commParam.getPartitionUid(), TeamRoleCodeType.TeamLeader.UID);
      if (!userList.isEmpty()) {
        commParam.setResponsibleUserKey(userList.get(0));
      }
    }
    AbstractFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    commSvc.prepareCreate(commParam, commFormData);
    commSvc.create(commFormData);

    // The facade wraps the form data after create, and the new communication key is read from it
    // there, so it must not be built earlier.
    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);

    // CREATE CASE/FRAME NOW
    CaseFrameParam param = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    // The Communication has to be Email type for updating the CaseFrame / Case content
    param.setChannelUid(MessageChannelCodeType.EmailCode.UID);
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setProcessUid(getProcessUid());
    param.setTeamUid(getTeamUid());
    param.setTeamRoleUid(getRoleUid());
    emailSvc.fillLanguageUidAndPartitionUidViaEmail(emailMessage.getEmailMessageKey(), param);

    // The stored communication entity is loaded so that the case frame's creation date equals the
    // communication's event start rather than the current time, and so that it can take the case
    // frame key later.
    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    param.setCreationDate(crmComm.getEvtStart());

    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);

    // Send notification for assignment of contact center responsible user
    if (automated) {
      // The notification is sent only for automated runs; any exception is logged and swallowed,
      // so the case frame created above stays and the linking below still happens.
      try {
        SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(cfData.getCaseFrameKey(), cfData.getStatusUid());
      }
      catch (Exception e) {
        // a failed notification must not abort the operation
        LOG.error(e.getMessage(), e);
      }
    }

    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
    crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());
    // Linking needs the new case frame key, so it must follow case frame creation; the case is
    // connected through the e-mail after the frame link.
    emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    emailSvc.connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());

    // result is true on every path that reaches this line; every failure above, except in the
    // notification, propagates as an exception instead of returning false.
    result = true;

    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("end operation '").append(getClass().getSimpleName()).append("' - return ").append(result).toString());
    }
    return result;
  }

  /**
   * @return the m_processUid
   */
  public Uid getProcessUid() {
    return m_processUid;
  }

  /**
   * @return the m_teamUid
   */
  public Uid getTeamUid() {
    return m_teamUid;
  }

  /**
   * @return the m_roleUid
   */
  public Uid getRoleUid() {
    return m_roleUid;
  }
}
