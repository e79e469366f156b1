/*
 * Serializable data transfer object for the email account form. The account key and two flags are
 * plain properties, while each form field is a nested AbstractValueFieldData class whose type
 * argument sets its value type, for example String for Host, Integer for Port and Boolean for the
 * IMAP switches. Each field getter passes its own nested class to getFieldByClass, so that class
 * is the lookup key. Code that holds it as AbstractFormData, the type the process service
 * signatures use, must cast to reach these getters.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailAccountFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Plain property, not field data, so getFieldByClass never returns it; it starts null until
   * setEmailAccountKey is called.
   */
  private EmailAccountKey m_emailAccountKey;
  /**
   * Primitive flags start as false and can never be null, unlike the Boolean values of the nested
   * fields.
   */
  private boolean m_imapServerConfigurationRequired;
  private boolean m_verifiedForCurrentRuntimeEnvironment;

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }

  public boolean isImapServerConfigurationRequired() {
    return m_imapServerConfigurationRequired;
  }

  public void setImapServerConfigurationRequired(boolean imapServerConfigurationRequired) {
    m_imapServerConfigurationRequired = imapServerConfigurationRequired;
  }

  public boolean isVerifiedForCurrentRuntimeEnvironment() {
    return m_verifiedForCurrentRuntimeEnvironment;
  }

  public void setVerifiedForCurrentRuntimeEnvironment(boolean verifiedForCurrentRuntimeEnvironment) {
    m_verifiedForCurrentRuntimeEnvironment = verifiedForCurrentRuntimeEnvironment;
  }

  public EmailAddress getEmailAddress() {
    return getFieldByClass(EmailAddress.class);
  }

  public static class EmailAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailSmtp getEmailSmtp() {
    return getFieldByClass(EmailSmtp.class);
  }

  /**
   * Holds an EmailSmtpKey, the key type that EmailSmtpFormData, EmailSmtpFormParam and the SMTP
   * table rows carry too.
   */
  public static class EmailSmtp extends AbstractValueFieldData<EmailSmtpKey> {
    private static final long serialVersionUID = 1L;
  }

  public Error getError() {
    return getFieldByClass(Error.class);
  }

  /**
   * Inside this class the simple name Error means this nested class, so java.lang.Error has to be
   * written fully qualified here.
   */
  public static class Error extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * EmailSmtpFormData declares nested classes with the same simple names, such as Host, Port and
   * Password; they are different types, so the lookup needs this form's own class.
   */
  public Host getHost() {
    return getFieldByClass(Host.class);
  }

  public static class Host extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ImapAuthentication getImapAuthentication() {
    return getFieldByClass(ImapAuthentication.class);
  }

  /**
   * Boolean value: getValue can return null as well as true or false, so unboxing it, or the
   * Imaps, ProcessAsynchronous and ProcessingActive values, needs a null check first.
   */
  public static class ImapAuthentication extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Imaps getImaps() {
    return getFieldByClass(Imaps.class);
  }

  public static class Imaps extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Inbox getInbox() {
    return getFieldByClass(Inbox.class);
  }

  public static class Inbox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Partition getPartition() {
    return getFieldByClass(Partition.class);
  }

  public static class Partition extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public static class Password extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Port getPort() {
    return getFieldByClass(Port.class);
  }

  /**
   * Integer value that is null when unset, so it needs the same check before use as an int.
   */
  public static class Port extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessAsynchronous getProcessAsynchronous() {
    return getFieldByClass(ProcessAsynchronous.class);
  }

  public static class ProcessAsynchronous extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessAsynchronousMode getProcessAsynchronousMode() {
    return getFieldByClass(ProcessAsynchronousMode.class);
  }

  public static class ProcessAsynchronousMode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Processed getProcessed() {
    return getFieldByClass(Processed.class);
  }

  public static class Processed extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessingActive getProcessingActive() {
    return getFieldByClass(ProcessingActive.class);
  }

  public static class ProcessingActive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public SslProtocols getSslProtocols() {
    return getFieldByClass(SslProtocols.class);
  }

  public static class SslProtocols extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public static class User extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
