/*
 * Forwards an imported email to the configured address list. run loads the raw stored message by
 * its key, builds a "Fw: " subject and a short header summary as the body, and attaches the
 * original as a message.eml temp file. It sends the result from the default email account's
 * address. After sending, it records a communication entry and logs the run; if no stored content
 * exists, it returns false without sending.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import java.io.File;

import javax.activation.DataSource;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class ForwardEmailRuleOperation extends AbstractSendEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ForwardEmailRuleOperation.class);

  /**
   * Taken from the config bean at construction; may hold several addresses separated by commas.
   */
  private String m_forwardEmailAddress;

  public ForwardEmailRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
    m_forwardEmailAddress = emailRuleOperationConfigBean.getForwardEmailAddress();
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start operation 'forwardEmail': forward email " + emailMessage.getEmailMessageKey() + " to " + getForwardEmailAddress());
    }

    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased bsiEmailMessage = new BsiEmailMessage_aliased("em");

    HQuery<byte[]> query = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select(bsiEmailMessage.email)
            .from(bsiEmailMessage.TABLE)
            .where(
                QL.eq(bsiEmailMessage.key, binds.setEmailMessageKey(emailMessage.getEmailMessageKey()))
            )));

    // Nothing is sent or recorded when the email has no stored raw content.
    byte[] emailContent = query.uniqueResult();
    if (emailContent == null) {
      return false;
    }
    // create subject
    final String FROM = "Fw: ";
    String subject = emailMessage.getSubject();
    // The prefix check ignores case, so "FW: Offer" stays as it is while "Offer" becomes "Fw:
    // Offer"; a null subject stays null.
    if (subject != null && !subject.regionMatches(true, 0, FROM, 0, FROM.length())) {
      subject = FROM + subject;
    }

    // The raw bytes are written unchanged to a temp file so the original message travels as a
    // single attachment.
    File originalMail = CoreFileUtility.createTempFile("message.eml", true, emailContent);

    DataSource[] attachements = new DataSource[]{
        // original message
        MailUtility.createDataSource(originalMail)
    };

    // create body text
    String bodyText = createForwardBodytext(emailMessage);

    // The sender is the default email account's address, whatever address the original email came
    // to.
    String defaultFromAddress = SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount().getEmailAddress();
    // Splitting on commas turns the configured list into one recipient per entry, so two addresses
    // joined by a comma give two recipients.
    MimeMessage mimeMessage = MailUtility.createMimeMessage(getForwardEmailAddress().split(","), defaultFromAddress, subject, bodyText, attachements);
    SERVICES.getService(ICoreSmtpService.class).sendMessage(mimeMessage);
    // create communication entry
    createCommunicationEntry(emailMessage.getEmailMessageKey(), mimeMessage, subject, defaultFromAddress, getForwardEmailAddress());
    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation 'forwardEmail' - return true");
    }
    // Returns true after a successful send, as the debug line above reports.
    return true;
  }

  /**
   * Builds a plain-text header block in the style of a mail client's forward: sender, received
   * time, recipients, a Cc line only when Cc is non-empty, subject, then a line of dots.
   */
  private String createForwardBodytext(EmailHeaderData emailMessage) {
    StringBuilder txt = new StringBuilder();
    txt.append("-----").append(TEXTS.get("originalMessage")).append("-----").append("\n");
    txt.append(TEXTS.get("EmailFrom")).append(": ").append(emailMessage.getFrom()).append("\n");
    txt.append(TEXTS.get("EmailSent")).append(": ").append(DateUtility.formatDateTime(emailMessage.getReceived())).append("\n");
    txt.append(TEXTS.get("EmailTo")).append(": ").append(emailMessage.getTo()).append("\n");
    if (!StringUtility.isNullOrEmpty(emailMessage.getCc())) {
      txt.append(TEXTS.get("EmailCc")).append(": ").append(emailMessage.getCc()).append("\n");
    }
    txt.append(TEXTS.get("EmailSubject")).append(": ").append(emailMessage.getSubject()).append("\n");
    txt.append("\n").append("...").append("\n");
    return txt.toString();
  }

  public String getForwardEmailAddress() {
    return m_forwardEmailAddress;
  }

}
