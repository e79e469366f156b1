/*
 * Base for rule operations that answer an incoming e-mail with a new one built from a configured
 * template. createAndSendEmail drives the flow: createEmail resolves language and partition from
 * the incoming message and turns the template's HTML document archive into a MimeMessage. The
 * sender, recipient and subject headers are then set and the SMTP service sends the message.
 * createCommunicationEntry afterwards stores an outgoing, done communication whose attachment is
 * the sent message. The template uid comes from the config bean and stays fixed for the object's
 * lifetime.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.marketing.mailmerge.IMailMergeBaseService;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractSendEmailRuleOperation extends AbstractEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractSendEmailRuleOperation.class);

  private Uid m_emailTemplateUid;

  public AbstractSendEmailRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
    m_emailTemplateUid = configBean.getEmailTemplateUid();
  }

  protected void createAndSendEmail(EmailMessageKey emailMessageKey, String subject, String to) throws ProcessingException {
    IEmailAccountBaseService emailAccountSvc = SERVICES.getService(IEmailAccountBaseService.class);
    // The sender is always the default e-mail account's address, which is also written into the
    // communication's location and subject.
    final String from = emailAccountSvc.getDefaultAccount().getEmailAddress();
    MimeMessage mimeMessage = createEmail(emailMessageKey);

    // createEmail returns null when the template has no HTML content, and that case becomes a
    // user-facing error before anything is sent.
    if (mimeMessage == null) {
      throw new ProcessingException(TEXTS.get("EmailCouldNotBeSent"));
    }

    try {
      // from-header
      mimeMessage.setFrom(new InternetAddress(from));
      // to-header
      String[] toStrings = to.split(",");
      Address[] toAddresses = new InternetAddress[toStrings.length];
      for (int i = 0; i < toAddresses.length; i++) {
        toAddresses[i] = new InternetAddress(toStrings[i]);
      }
      mimeMessage.setRecipients(Message.RecipientType.TO, toAddresses);
      // subject
      if (subject != null) {
        // The subject is encoded as UTF-8 so that non-ASCII characters survive in the header; a
        // null subject leaves the template message's own Subject header as it is.
        String encodedSubject = MimeUtility.encodeText(subject, "UTF-8", null);
        mimeMessage.setHeader("Subject", encodedSubject);
      }
    }
    catch (Throwable t) {
      // Any failure while the headers are built, including address parse errors and runtime
      // exceptions, becomes a ProcessingException, so no message is sent with partial headers.
      throw new ProcessingException(t.getMessage(), t);
    }
    ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);
    // Sending comes before the communication record is created, so a failed send leaves no record
    // saying the mail went out.
    smtpSvc.sendMessage(mimeMessage);

    // create entry in BsiCommunication
    createCommunicationEntry(emailMessageKey, mimeMessage, subject, from, to);
  }

  protected void createCommunicationEntry(EmailMessageKey emailMessageKey, MimeMessage mimeMessage, String subject, final String from, String to) throws ProcessingException {

    // The most recent case step among the incoming e-mail's communications, if there is one, links
    // the new outgoing communication to that same step.
    CaseStepKey caseStepKey = getAssignedCaseStepKey(emailMessageKey);

    // The record is marked outgoing, on the e-mail channel, started now, done and of sales origin;
    // its notes hold the plain-text body taken from the sent message.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());

    param.setEmailMessageKey(emailMessageKey);
    param.setMessageChannelUid(MessageChannelCodeType.EmailCode.UID);
    param.setIncoming(false);
    param.setStartDate(new Date());
    // Location -> sender
    param.setLocation(from);
    // Subject -> email subject from sender, receiver
    param.setSubject(DomainRegistry.getDomain(ICommunicationDomain.class).createCommunicationSubjectForEmail(subject, from, to));
    // Notes -> plain text body
    String body = SERVICES.getService(IMailMergeBaseService.class).getBodyTxt(mimeMessage);
    param.setNotes(body);
    // Status -> represents Done
    param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    // not required
    if (caseStepKey != null) {
      param.setCaseStepKey(caseStepKey);
    }
    param.setOriginUid(CommunicationOriginCodeType.SalesCode.UID);

    // serialize mime message to bytes, then release it
    byte[] content = null;
    try {
      // The sent message, headers included, is serialized to bytes and stored as an attachment
      // named AutoResponse.eml, a name that stays the same whatever subclass sends the mail.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      mimeMessage.writeTo(bos);
      mimeMessage = null;
      content = bos.toByteArray();
      bos.close();
      bos = null;
    }
    catch (IOException e) {
      throw new ProcessingException(e.getMessage(), e.getCause());
    }
    catch (MessagingException e) {
      throw new ProcessingException(e.getMessage(), e.getCause());
    }
    // attachment
    param.addAttachment("AutoResponse.eml", DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);

    // call service
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);

    // create works on the form data that prepareCreate filled from the param, so the two calls
    // must keep this order on the same object.
    SERVICES.getService(ICommunicationBaseService.class).prepareCreate(param, formData);
    SERVICES.getService(ICommunicationBaseService.class).create(formData);

  }

  protected MimeMessage createEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    // This case frame param is only a carrier for the language and partition resolved from the
    // incoming e-mail; a missing language falls back to the default application language
    // parameter.
    CaseFrameParam tempParam = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    SERVICES.getService(IProcessEmailSupportService.class).fillLanguageUidAndPartitionUidViaEmail(emailMessageKey, tempParam);

    Uid languageUid = tempParam.getLanguageUid();
    if (languageUid == null) {
      languageUid = PARAMETERS.get(DefaultApplicationLanguageParameter.class).getValue();
    }
    RemoteFile remote = SERVICES.getService(ITemplateCodeProcessService.class).loadDocumentHtml(getEmailTemplateUid(), tempParam.getPartitionUid(), languageUid, true);

    if (remote == null) {
      LOG.error(new StringBuilder("Defined templateUid has no HTML content: templateUid: ").append(getEmailTemplateUid()).toString());
      return null;
    }

    // The template document is written to a file named document.zip and converted as an archive
    // into the MIME message that gets sent.
    File archiveFile = CoreFileUtility.createFileFrom(remote, "document.zip");
    MimeMessage mail = MailUtility.createMimeMessageFromWordArchive(archiveFile, null);
    return mail;
  }


  public Uid getEmailTemplateUid() {
    return m_emailTemplateUid;
  }
}
