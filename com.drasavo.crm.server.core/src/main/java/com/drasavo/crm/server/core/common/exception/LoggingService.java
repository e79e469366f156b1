/*
 * Lets permitted users switch the server's global log level on and record log output into a file,
 * stop that recording and get the file back, and mail a problem report with optional client log,
 * server log and screenshot attachments. The start and stop calls are meant to be used as a pair:
 * start sets a level and begins recording, and stop clears the level and returns whatever was
 * recorded. Both are gated by the same configuration parameter and the same partition-scoped
 * permission. The report mail goes to one configured recipient, with the current user's display
 * name in the subject and, when available, the user's default email address as sender.
 */
package com.drasavo.crm.server.core.common.exception;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.exception.ChangeServerLogLevelPermission;
import com.drasavo.crm.shared.core.common.exception.DefaultLoggingAllowUsersToChangeServerLevelParameter;
import com.drasavo.crm.shared.core.common.exception.DefaultLoggingRecipientEmailParameter;
import com.drasavo.crm.shared.core.common.exception.ILoggingService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LoggingService extends AbstractService implements ILoggingService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LoggingService.class);

  @Override
  public void startGlobalLogging(int logLevel) throws ProcessingException {
    // Both the configuration parameter and the permission for the current partition must allow it
    // before the level or recording is touched.
    boolean globallyAllowed = PARAMETERS.get(DefaultLoggingAllowUsersToChangeServerLevelParameter.class).booleanValue();
    if (!globallyAllowed || !CoreAccess.check(new ChangeServerLogLevelPermission(PartitionUid.get()))) {
      // TODO throw adequate exception
      return;
    }

    // Only levels 0 to 5 are accepted; for example, 3 sets the global level to 3 and starts
    // recording, while 6 or -1 throws before anything changes.
    switch (logLevel) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5: {
        ScoutLogManager.setGlobalLogLevel(logLevel);
        // Recording starts after the level is set, so the captured output follows the newly chosen
        // level.
        ScoutLogManager.startRecording();
        break;
      }
      default: {
        throw new ProcessingException("Unsupported log level set. Valid levels are 0=OFF, 1=ERROR, 2=WARNING, 3=INFO, 4=DEBUG, 5=TRACE");
      }
    }
  }

  @Override
  public RemoteFile stopGlobalLogging() throws ProcessingException {
    // The same gate as in startGlobalLogging applies, so a user who may start recording may also
    // stop it.
    boolean globallyAllowed = PARAMETERS.get(DefaultLoggingAllowUsersToChangeServerLevelParameter.class).booleanValue();
    if (!globallyAllowed || !CoreAccess.check(new ChangeServerLogLevelPermission(PartitionUid.get()))) {
      // TODO throw adequate exception
      return null;
    }

    // Passing null clears the global level set by startGlobalLogging before recording stops.
    ScoutLogManager.setGlobalLogLevel(null);
    File f = ScoutLogManager.stopRecording();

    // No recorded file, or one that no longer exists on disk, gives null instead of a RemoteFile.
    if (f == null || !f.exists()) {
      return null;
    }

    return CoreFileUtility.createRemoteFileFrom(f);
  }

  @Override
  public void sendProtocol(String subject, String message, byte[] clientLogContent, String clientLogFileExtension, byte[] serverLogContent, String serverLogFileExtension, byte[] screenshotContent, String screenshotFileExtension) throws ProcessingException {
    ICoreSmtpService mailService = SERVICES.getService(ICoreSmtpService.class);
    // Only non-empty byte arrays become attachments, so a null or zero-length log or screenshot is
    // left out of the mail.
    List<DataSource> dataSources = new LinkedList<>();
    if (clientLogContent != null && clientLogContent.length > 0) {
      // The attachment name is the fixed prefix joined to the extension with a dot, e.g. extension
      // "log" gives "client-log.log"; the extension is also passed as the data source's type hint.
      dataSources.add(MailUtility.createDataSource(new ByteArrayInputStream(clientLogContent), StringUtility.join(".", "client-log", clientLogFileExtension), clientLogFileExtension));
    }
    if (serverLogContent != null && serverLogContent.length > 0) {
      dataSources.add(MailUtility.createDataSource(new ByteArrayInputStream(serverLogContent), StringUtility.join(".", "server-log", serverLogFileExtension), serverLogFileExtension));
    }
    if (screenshotContent != null && screenshotContent.length > 0) {
      dataSources.add(MailUtility.createDataSource(new ByteArrayInputStream(screenshotContent), StringUtility.join(".", "screenshots", screenshotFileExtension), screenshotFileExtension));
    }
    try {
      // The message is built before the recipient is checked, so a missing recipient still fails
      // with a VetoException rather than sending anything.
      MimeMessage mimeMessage = MailUtility.createMimeMessage(null, message, dataSources.toArray(new DataSource[dataSources.size()]));
      String recipientEmail = PARAMETERS.getValue(DefaultLoggingRecipientEmailParameter.class);
      // A blank or unset recipient parameter ends the call with a user-facing veto instead of
      // trying to send.
      if (!StringUtility.hasText(recipientEmail)) {
        throw new VetoException(TEXTS.get("NoRecipientForErrorProtocolConfigured"));
      }
      mimeMessage.setRecipient(Message.RecipientType.TO, new InternetAddress(recipientEmail));
      BsiPerson person = JPA.get(BsiPerson.class, AbstractCoreServerSession.get().getUserPersonKey());
      ElectronicAddressBean email = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(person.getKey(), AddressChannelCodeType.EmailCode.UID);
      // The user's display name is appended in brackets, e.g. subject "Crash" becomes "Crash
      // [display name]"; without a display name the subject is kept as given.
      if (StringUtility.hasText(person.getDisplayName())) {
        subject += " [" + person.getDisplayName() + "]";
      }
      // The subject is encoded as UTF-8 so non-ASCII characters survive in the header; this
      // encoding is what can raise UnsupportedEncodingException.
      mimeMessage.setHeader("Subject", MimeUtility.encodeText(subject, "UTF-8", null));
      // The sender is set only when the user has a default email address with text.
      if (email != null && StringUtility.hasText(email.getChannelValue())) {
        try {
          mimeMessage.setFrom(new InternetAddress(email.getChannelValue()));
        }
        catch (AddressException e) {
          LOG.error("User with userNr '" + AbstractCoreServerSession.get().getUserPersonKey() + "' has illegal email address configured", e);
        }
      }
      mailService.sendMessage(mimeMessage);
    }
    catch (MessagingException e) {
      throw new ProcessingException(TEXTS.get("EmailCouldNotBeSent"), e);
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException(TEXTS.get("EmailCouldNotBeSent"), e);
    }
  }

}
