/*
 * Serializable data transfer object for the SMTP server form. Its key and verification flag are
 * plain properties, while each form field is a nested AbstractValueFieldData class whose type
 * argument sets the value type, such as Integer for Port and Boolean for the SMTP switches, and
 * whose getter fetches it with getFieldByClass. Several nested names repeat those in
 * EmailAccountFormData but are separate classes.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailSmtpFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Plain property outside getFieldByClass; EmailAccountFormData.EmailSmtp and the SMTP table rows
   * carry the same key type.
   */
  private EmailSmtpKey m_emailSmtpKey;
  /**
   * Primitive, so false on a new instance and never null, unlike the Boolean field values.
   */
  private boolean m_verifiedForCurrentRuntimeEnvironment;

  public EmailSmtpKey getEmailSmtpKey() {
    return m_emailSmtpKey;
  }

  public void setEmailSmtpKey(EmailSmtpKey emailSmtpKey) {
    m_emailSmtpKey = emailSmtpKey;
  }

  public boolean isVerifiedForCurrentRuntimeEnvironment() {
    return m_verifiedForCurrentRuntimeEnvironment;
  }

  public void setVerifiedForCurrentRuntimeEnvironment(boolean verifiedForCurrentRuntimeEnvironment) {
    m_verifiedForCurrentRuntimeEnvironment = verifiedForCurrentRuntimeEnvironment;
  }

  public AccountName getAccountName() {
    return getFieldByClass(AccountName.class);
  }

  public static class AccountName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Host getHost() {
    return getFieldByClass(Host.class);
  }

  public static class Host extends AbstractValueFieldData<String> {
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
   * Integer port value, null when unset.
   */
  public static class Port extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public SmtpAuthentication getSmtpAuthentication() {
    return getFieldByClass(SmtpAuthentication.class);
  }

  /**
   * Boolean value: getValue may return null as well as true or false, so unboxing it, or the Smtps
   * value, needs a null check first.
   */
  public static class SmtpAuthentication extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Smtps getSmtps() {
    return getFieldByClass(Smtps.class);
  }

  public static class Smtps extends AbstractValueFieldData<Boolean> {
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
