/*
 * Builds and sends one plain-text mail per call with JavaMail, reading the SMTP host and port from
 * system properties on each call. A MessagingException from address parsing, message building or
 * sending is rethrown as a ProcessingException that names the subject.
 */
package com.drasavo.crm.shared.services.custom.mail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

/**
 * Sends plain-text mails through the SMTP server named by the settings mail.smtp.host (default 127.0.0.1)
 * and mail.smtp.port (default 25).
 */
public class MailUtilityService extends AbstractService implements IMailUtilityService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MailUtilityService.class);

  @Override
  public void sendPlainTextTextEmail(String from, String subject, String text, String... to) throws ProcessingException {
    Properties props = new Properties();
    // Read on every call, so a changed system property applies to the next mail sent.
    props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "127.0.0.1"));
    props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
    try {
      MimeMessage message = new MimeMessage(Session.getInstance(props));
      message.setFrom(new InternetAddress(from));
      // An empty to array adds no recipient, and JavaMail's Transport.send then fails with a
      // MessagingException, reported as a ProcessingException. A malformed address throws
      // AddressException, a MessagingException, before any sending starts.
      for (String address : to) {
        message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
      }
      // Subject and body are both encoded as UTF-8.
      message.setSubject(subject, "UTF-8");
      message.setText(text, "UTF-8");
      Transport.send(message);
      // Logs only the subject and the recipient count, not the addresses.
      LOG.debug("mail '" + subject + "' sent to " + to.length + " recipient(s)");
    }
    catch (MessagingException e) {
      throw new ProcessingException("sending mail '" + subject + "' failed", e);
    }
  }
}
