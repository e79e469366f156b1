/*
 * Sends MimeMessage objects over SMTP or SMTPS for a chosen email account. The sendMessage
 * overloads narrow step by step: no account means the default account, and a key is loaded through
 * JPA. A stored account becomes CoreSmtpAccountSettings with a decrypted password, and the
 * settings overload prefixes the subject, fills a missing From address and hands off to
 * sendMessageInternal. That method builds a new Session from the settings, connects a Transport
 * and sends, redirecting all recipients to the debug receiver when one is set.
 */
package com.drasavo.crm.server.core.smtp;

import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.emailimport.BsiEmailSmtp;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.util.Properties;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@Priority(-1f)
public class CoreSmtpService extends AbstractService implements ICoreSmtpService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreSmtpService.class);

  /**
   * Prepended to every outgoing subject when it has text.
   */
  private String m_subjectPrefix;
  /**
   * When not null, replaces every envelope recipient for each message sent.
   */
  private String m_debugReceiverEmail;

  public String getSubjectPrefix() {
    return m_subjectPrefix;
  }

  public void setSubjectPrefix(String subjectPrefix) {
    m_subjectPrefix = subjectPrefix;
  }

  public String getDebugReceiverEmail() {
    return m_debugReceiverEmail;
  }

  public void setDebugReceiverEmail(String debugReceiverEmail) {
    m_debugReceiverEmail = debugReceiverEmail;
  }

  /**
   * Adds the subject prefix unless the subject already starts with it. For example, prefix "[TEST]
   * " turns "Offer" into "[TEST] Offer" and leaves "[TEST] Offer" unchanged. A MessagingException
   * is only logged, so sending goes on with the subject as it was.
   */
  protected void ensureMessageSubject(MimeMessage message) {
    if (message == null) {
      return;
    }
    try {
      String subjectPrefix = getSubjectPrefix();

      // A blank subject first gets a fixed text so that the prefix check below never calls
      // startsWith on null; without a prefix, a blank subject stays blank.
      if (!StringUtility.hasText(message.getSubject()) && StringUtility.hasText(subjectPrefix)) {
        message.setSubject("BSICRM", "UTF-8");
      }
      if (StringUtility.hasText(subjectPrefix)) {
        if (!message.getSubject().startsWith(subjectPrefix)) {
          String subject = subjectPrefix + message.getSubject();
          message.setSubject(subject, "UTF-8");
        }
      }
    }
    catch (MessagingException e) {
      LOG.warn("Could not set message's subject", e);
    }
  }

  /**
   * create a new smtp session
   *
   * @return Session
   */
  protected Session createSession(CoreSmtpAccountSettings account) {
    // Keys are built from the protocol; with smtps, for example, the host goes to mail.smtps.host.
    // Values left unset fall back to the mail library's defaults.
    Properties props = new Properties();
    String protocol = getProtocol(account);
    String propertyBaseName = "mail." + protocol;
    props.setProperty("mail.transport.protocol", protocol);
    props.setProperty(propertyBaseName + ".quitwait", "false");
    if (!StringUtility.isNullOrEmpty(account.getHost())) {
      props.setProperty(propertyBaseName + ".host", account.getHost());
    }

    if (account.getPort() > 0) {
      props.setProperty(propertyBaseName + ".port", account.getPort() + "");
    }
    if (!StringUtility.isNullOrEmpty(account.getUsername())) {
      props.setProperty(propertyBaseName + ".user", account.getUsername());
      props.setProperty(propertyBaseName + ".auth", account.isUseAuthentication() + "");
    }
    if (!StringUtility.isNullOrEmpty(account.getSslProtocols())) {
      props.setProperty(propertyBaseName + ".ssl.protocols", account.getSslProtocols());
    }

    // No authenticator is given, so credentials reach the server only through the explicit connect
    // in sendMessageInternal.
    return Session.getInstance(props, null);
  }

  @Override
  public void sendMessage(MimeMessage message) throws ProcessingException {
    IEmailAccountBaseService service = SERVICES.getService(IEmailAccountBaseService.class);
    sendMessage(message, service.getDefaultAccount());
  }

  @Override
  public void sendMessage(MimeMessage message, EmailAccountKey emailAccountKey) throws ProcessingException {
    // A missing account and an account without SMTP configuration both end in the same
    // configuration-error veto.
    BsiEmailAccount emailAccount = JPA.get(BsiEmailAccount.class, emailAccountKey);
    if (emailAccount == null || emailAccount.getBsiEmailSmtp() == null) {
      throw new VetoException(TEXTS.get("ConfigError"), TEXTS.get("OutboundEmailAccountConfigMissing"));
    }
    sendMessage(message, emailAccount);
  }

  @Override
  public void sendMessage(MimeMessage message, BsiEmailAccount emailAccount) throws ProcessingException {
    CoreSmtpAccountSettings settings = createSmtpAccountSettings(emailAccount);
    sendMessage(message, settings);
  }

  @Override
  public void sendMessage(MimeMessage message, CoreSmtpAccountSettings settings) throws ProcessingException {

    ensureMessageSubject(message);
    try {
      // A From address already on the message wins; the account address is only a fallback, and if
      // that is empty too the message keeps no From.
      Address[] fromAddresses = message.getFrom();
      if (fromAddresses == null || fromAddresses.length == 0) {
        String defaultFromEmail = settings.getEmailAddress();
        if (!StringUtility.isNullOrEmpty(defaultFromEmail)) {
          message.setFrom(new InternetAddress(defaultFromEmail));
        }
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("Cannot send message.", e);
    }

    sendMessageInternal(message, settings);
  }

  protected void sendMessageInternal(MimeMessage message, CoreSmtpAccountSettings settings) throws ProcessingException {
    // send
    Transport transport = null;
    try {
      Address[] allRecipients = message.getAllRecipients();

      // Check if email is send to debug receiver
      String debugReceiverEmail = getDebugReceiverEmail();
      // Only the envelope recipients change; the To and Cc headers still name the original
      // recipients.
      if (debugReceiverEmail != null) {
        allRecipients = new Address[]{new InternetAddress(debugReceiverEmail)};
        LOG.debug("SMTP Service: debug receiver email set to: " + debugReceiverEmail);
      }

      Session session = createSession(settings);

      transport = session.getTransport(getProtocol(settings));
      // With a username, the host and credentials are passed explicitly, and the host comes from
      // the mail.<protocol>.host system property when the settings have none. Without a username,
      // connect() relies on the session properties alone.
      if (!StringUtility.isNullOrEmpty(settings.getUsername())) {
        // create new transport connection
        if (StringUtility.isNullOrEmpty(settings.getHost())) {
          transport.connect(System.getProperty("mail." + getProtocol(settings) + ".host"), settings.getUsername(), settings.getPassword());
        }
        else {
          transport.connect(settings.getHost(), settings.getUsername(), settings.getPassword());
        }
      }
      else {
        transport.connect();
      }

      // With no recipients the connection is opened but nothing is sent, and the finally block
      // closes it.
      if (allRecipients != null && allRecipients.length > 0) {
        // Updates the message headers before transmission.
        message.saveChanges();
        transport.sendMessage(message, allRecipients);
        transport.close();
        // Nulled after a normal close so that the finally block does not close it a second time.
        transport = null;
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("Cannot send message.", e);
    }
    finally {
      try {
        if (transport != null) {
          transport.close();
        }
      }
      catch (MessagingException e) {
        // A failing close is only logged, so it does not replace the outcome of the send.
        LOG.warn("Exception occurred when closing smtp connection.", e);
      }
    }
  }

  protected String getProtocol(CoreSmtpAccountSettings account) {
    return account.isUseSmtps() ? "smtps" : "smtp";
  }

  protected CoreSmtpAccountSettings createSmtpAccountSettings(BsiEmailAccount emailAccount) throws ProcessingException {
    if (emailAccount == null) {
      throw new IllegalArgumentException("emailAccount is null");
    }

    BsiEmailSmtp emailSmtp = emailAccount.getBsiEmailSmtp();
    if (emailSmtp == null) {
      throw new IllegalArgumentException("emailSmtp is null");
    }

    CoreSmtpAccountSettings settings = new CoreSmtpAccountSettings();
    settings.setEmailAddress(emailAccount.getEmailAddress());
    settings.setHost(emailSmtp.getHost());
    settings.setPort(emailSmtp.getPort());
    settings.setUsername(emailSmtp.getUsername());
    IEmailAccountBaseService bean = SERVICES.getService(IEmailAccountBaseService.class);
    String password = bean.decrypt(emailSmtp.getPassword());
    settings.setPassword(password);
    // Any non-null username sets this flag, even an empty one, but createSession ignores it when
    // the username is empty.
    settings.setUseAuthentication(emailSmtp.getUsername() != null);
    settings.setUseSmtps(emailSmtp.isSslRequired());
    settings.setSslProtocols(emailSmtp.getSslProtocols());
    return settings;
  }
}
