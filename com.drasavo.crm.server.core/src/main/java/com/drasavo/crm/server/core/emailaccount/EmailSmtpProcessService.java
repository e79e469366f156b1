/*
 * Exposes the SMTP account form operations, checking a permission on each and then delegating the
 * persistence work to IEmailSmtpBaseService. prepareCreate, load and remove check against the
 * current partition. create, store and sendTestMessageToUser check against the partition carried
 * in the form data. The test send builds a message from the form's unsaved connection values, so
 * an account can be tried before it is stored.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.smtp.CoreSmtpAccountSettings;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailaccount.CreateEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.DeleteEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpFormParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailSmtpProcessService;
import com.drasavo.crm.shared.core.emailaccount.ReadEmailAccountPermission;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;

import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailSmtpProcessService extends AbstractService implements IEmailSmtpProcessService {

  @Override
  public AbstractFormData prepareCreate(EmailSmtpFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    EmailSmtpFormData formData = DomainRegistry.newFormData(EmailSmtpFormData.class);
    SERVICES.getService(IEmailSmtpBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    EmailSmtpFormData formData = (EmailSmtpFormData) abstractFormData;
    if (!CoreAccess.check(new CreateEmailAccountPermission(formData.getPartition().getValue()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailSmtpBaseService.class).create(formData);

    // The caller gets back a fresh form data holding only the key set on formData by the base
    // service's create, not the full record.
    EmailSmtpFormData result = DomainRegistry.newFormData(EmailSmtpFormData.class);
    result.setEmailSmtpKey(formData.getEmailSmtpKey());
    return result;
  }

  @Override
  public AbstractFormData load(EmailSmtpFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    EmailSmtpFormData formData = DomainRegistry.newFormData(EmailSmtpFormData.class);
    SERVICES.getService(IEmailSmtpBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    EmailSmtpFormData formData = (EmailSmtpFormData) abstractFormData;
    // Storing is guarded by the same create permission that create uses, with no separate update
    // permission.
    if (!CoreAccess.check(new CreateEmailAccountPermission(formData.getPartition().getValue()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailSmtpBaseService.class).store(formData);

    EmailSmtpFormData result = DomainRegistry.newFormData(EmailSmtpFormData.class);
    result.setEmailSmtpKey(formData.getEmailSmtpKey());
    return result;
  }

  @Override
  public int remove(EmailSmtpKey[] keys) throws ProcessingException {
    // The permission is checked once for the whole key array. The returned count is whatever the
    // base service reports.
    if (!CoreAccess.check(new DeleteEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    return SERVICES.getService(IEmailSmtpBaseService.class).remove(keys);
  }

  @Override
  public void sendTestMessageToUser(AbstractFormData abstractFormData) throws ProcessingException {
    EmailSmtpFormData formData = (EmailSmtpFormData) abstractFormData;
    if (!CoreAccess.check(new CreateEmailAccountPermission(formData.getPartition().getValue()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // Construct an empty message
    MimeMessage message = new MimeMessage(Session.getDefaultInstance(new Properties()));

    // The recipient is the logged-in user's own person email. A null or empty value is rejected
    // before any message is built.
    String recipientEmail = SERVICES.getService(IPersonProcessService.class).getEmail(AbstractCoreServerSession.get().getUserPersonKey());
    if (StringUtility.isNullOrEmpty(recipientEmail)) {
      throw new VetoException(TEXTS.get("User") + " " + TEXTS.get("EmailInvalid"));
    }
    InternetAddress recipientAdress = null;
    try {
      recipientAdress = new InternetAddress(recipientEmail);
    }
    catch (AddressException e) {
      throw new VetoException(TEXTS.get("User") + " " + TEXTS.get("EmailInvalid"));
    }
    try {
      message.setRecipient(MimeMessage.RecipientType.TO, recipientAdress);
      // The user's address is used as both sender and recipient, so the test mail goes back to the
      // same person.
      message.setFrom(recipientAdress);
      message.setSubject("TEST EMAIL");
      message.setText("TEST EMAIL");
    }
    catch (MessagingException e) {
      throw new ProcessingException("Exception while creating test message", e);
    }

    SERVICES.getService(ICoreSmtpService.class).sendMessage(message, createSmtpAccountSettings(formData));
  }

  /**
   * Maps the form fields one to one onto the settings used for sending. The port value is cast to
   * long.
   */
  protected CoreSmtpAccountSettings createSmtpAccountSettings(EmailSmtpFormData formData) throws ProcessingException {
    CoreSmtpAccountSettings accountSettings = new CoreSmtpAccountSettings();

    accountSettings.setHost(formData.getHost().getValue());
    accountSettings.setPort(TypeCastUtility.castValue(formData.getPort().getValue(), long.class));

    accountSettings.setUsername(formData.getUser().getValue());
    accountSettings.setPassword(formData.getPassword().getValue());

    // A null checkbox value counts as false through nvl, so authentication and SMTPS stay off
    // unless explicitly set.
    accountSettings.setUseAuthentication(BooleanUtility.nvl(formData.getSmtpAuthentication().getValue()));
    accountSettings.setUseSmtps(BooleanUtility.nvl(formData.getSmtps().getValue()));
    accountSettings.setSslProtocols(formData.getSslProtocols().getValue());

    return accountSettings;
  }
}
