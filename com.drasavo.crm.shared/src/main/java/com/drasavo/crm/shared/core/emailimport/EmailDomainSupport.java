/*
 * Registers the email domain's key descriptors, code types, permissions, parameters and data model
 * items with DomainRegistry, and converts mail files and javax.mail messages into PIM mails. File
 * and path checks go by file name extension only. file2Pim parses an .eml file into a MimeMessage
 * with a session built from the mail.* system properties, then passes it to mimeMessage2PimMail,
 * which copies the subject, plain text, date, participants and, on request, the attachments into a
 * PIMMail. Errors from javax.mail and I/O are rethrown as ProcessingException; no state is kept
 * apart from the static logger.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.emailaccount.CreateEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.DeleteEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountLookupCall;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountProcessAsyncModeCodeType;
import com.drasavo.crm.shared.core.emailaccount.ReadEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.UpdateEmailAccountPermission;

import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.AbstractPIMParticipant;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMRecipient;
import com.drasavo.crm.shared.core.pim.PIMSender;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Shared support of the domain: registers its keys, code types, permissions and parameters.
 */
public class EmailDomainSupport implements IEmailDomain {
  /**
   * Used only by getDisplayName to warn when an account lookup fails.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmailDomainSupport.class);
  /**
   * The value getId returns, the same for every instance.
   */
  public static final int ID = 45056;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Registers six key descriptors, seven code types, ten permissions, two parameters, one data
   * model entity and twelve attributes; each call adds one item and nothing is read back here.
   */
  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(EmailAccountKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmailMessageAttachmentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmailMessageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmailMessageLogKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmailSmtpKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcEmailRuleOperationKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(BounceRulesCodeType.class);
    DomainRegistry.registerCodeType(EmailRuleCodeType.class);
    DomainRegistry.registerCodeType(EmailRuleOperationChoosePersonCodeType.class);
    DomainRegistry.registerCodeType(EmailRuleOperationCodeType.class);
    DomainRegistry.registerCodeType(EmailStatusCodeType.class);
    DomainRegistry.registerCodeType(EmailTypeCodeType.class);
    DomainRegistry.registerCodeType(EmailAccountProcessAsyncModeCodeType.class);
    DomainRegistry.registerPermission(ArchiveEmailPermission.class);
    DomainRegistry.registerPermission(CreateEmailRulePermission.class);
    DomainRegistry.registerPermission(DeleteEmailPermission.class);
    DomainRegistry.registerPermission(ReadEmailMonitorPermission.class);
    DomainRegistry.registerPermission(ReadEmailRulePermission.class);
    DomainRegistry.registerPermission(UpdateEmailRulePermission.class);
    DomainRegistry.registerPermission(CreateEmailAccountPermission.class);
    DomainRegistry.registerPermission(DeleteEmailAccountPermission.class);
    DomainRegistry.registerPermission(ReadEmailAccountPermission.class);
    DomainRegistry.registerPermission(UpdateEmailAccountPermission.class);
    DomainRegistry.registerParameter(DefaultTeamParameter.class);
    DomainRegistry.registerParameter(MaxImapOperationJobRuntimeMinutes.class);
    // The entity is registered before the attributes that pass it as their owner; its own call
    // passes null in that place.
    DomainRegistry.registerDataModelEntity(null, EmailDataModelItems.EmailEntity.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailRuleNameAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailDateTimeAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailSizeAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailImapAccountAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailStatusAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailContentAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailSubjectAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailCcAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailToAttribute.class);
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailFromAttribute.class);
    // The attribute EmailEntity.getPrimaryKeyAttribute looks up.
    DomainRegistry.registerDataModelAttribute(EmailDataModelItems.EmailEntity.class, EmailDataModelItems.EmailMessageKeyAttribute.class);
  }

  /**
   * Gives text only for EmailAccountKey, taken from the account lookup call; every other key type
   * gets null.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof EmailAccountKey) {
      try {
        return CoreUtility.getKeyLookupText(EmailAccountLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged and falls through to the null result instead of propagating.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }

  /**
   * Checks the name only; the file need not exist, and its content is never read.
   */
  @Override
  public boolean isEmail(File fEmail) {
    return fEmail != null && isEmail(fEmail.getName());
  }

  @Override
  public boolean isEmail(String path) {
    // Accepts .eml as well as .msg names, although only .eml files can be read by file2Pim.
    return isMimeMessage(path) || hasExtension(path, ".msg");
  }

  @Override
  public boolean isMimeMessage(File fEmail) {
    return fEmail != null && isMimeMessage(fEmail.getName());
  }

  @Override
  public boolean isMimeMessage(String path) {
    return hasExtension(path, ".eml");
  }

  /**
   * Trims and lowercases with a fixed locale so the result does not depend on the default locale;
   * for example " Mail.EML " becomes "mail.eml" and matches ".eml". A null path is false.
   */
  private static boolean hasExtension(String path, String extension) {
    return path != null && path.trim().toLowerCase(Locale.ENGLISH).endsWith(extension);
  }

  /**
   * Returns null for a null message; otherwise every field is read from the message before the
   * PIMMail is returned.
   */
  @Override
  public PIMMail mimeMessage2PimMail(MimeMessage mm, boolean addAttachments) throws ProcessingException {
    if (mm == null) {
      return null;
    }
    try {
      PIMMail mail = new PIMMail();
      mail.setSubject(mm.getSubject());
      mail.setBody(MailUtility.getPlainText(mm));
      // Falls back to the sent date when the message carries no received date.
      mail.setReceived(mm.getReceivedDate() != null ? mm.getReceivedDate() : mm.getSentDate());
      Address[] from = mm.getFrom();
      // Only the first From address becomes the sender; any further ones are dropped.
      if (from != null && from.length > 0) {
        PIMSender sender = new PIMSender();
        fillParticipant(sender, from[0]);
        mail.setSender(sender);
      }
      List<AbstractPIMParticipant> participants = new ArrayList<AbstractPIMParticipant>();
      // Recipients are added in the order TO, CC, BCC into one list, and all are flagged as
      // recipient, so the recipient type is not kept.
      for (Message.RecipientType type : new Message.RecipientType[]{Message.RecipientType.TO, Message.RecipientType.CC, Message.RecipientType.BCC}) {
        Address[] addresses = mm.getRecipients(type);
        if (addresses != null) {
          for (Address a : addresses) {
            PIMRecipient r = new PIMRecipient();
            fillParticipant(r, a);
            r.setRecipient(true);
            participants.add(r);
          }
        }
      }
      mail.setParticipants(participants.toArray(new AbstractPIMParticipant[participants.size()]));
      if (addAttachments) {
        List<RemoteFile> files = new ArrayList<RemoteFile>();
        // Counts every attachment part, named or not, starting at 1.
        int i = 0;
        for (Part part : MailUtility.getAttachmentParts(mm)) {
          i++;
          // A part without a file name is named after its position, for example the third part
          // unnamed becomes "attachment3".
          String name = part.getFileName() != null ? part.getFileName() : "attachment" + i;
          // Created with size 0; readData then fills in the content from the part's stream, which
          // the try block closes.
          RemoteFile file = new RemoteFile(name, 0L);
          try (InputStream in = part.getInputStream()) {
            file.readData(in);
          }
          file.setContentType(part.getContentType());
          files.add(file);
        }
        mail.setAttachments(files.toArray(new RemoteFile[files.size()]));
      }
      return mail;
    }
    catch (MessagingException | IOException e) {
      // Any parse or read failure, including in an attachment, aborts the whole conversion.
      throw new ProcessingException("cannot read the mail", e);
    }
  }

  /**
   * For an InternetAddress both the bare address and the personal name are copied; the name may be
   * null.
   */
  private static void fillParticipant(AbstractPIMParticipant participant, Address address) {
    if (address instanceof InternetAddress) {
      participant.setEmail(((InternetAddress) address).getAddress());
      participant.setName(((InternetAddress) address).getPersonal());
    }
    else if (address != null) {
      participant.setEmail(address.toString());
    }
  }

  /**
   * The returned item is always a PIMMail, or null never, since a missing file already fails the
   * name check.
   */
  @Override
  public AbstractPIMItem file2Pim(File f, boolean resolveAttachment) throws ProcessingException {
    // Rejects null files and every name not ending in .eml, including .msg files.
    if (!isMimeMessage(f)) {
      throw new ProcessingException("not a MIME mail file: " + f);
    }
    try (InputStream in = new FileInputStream(f)) {
      // MimeMessage reads the message from the stream in its constructor, so the stream can be
      // closed when the try block ends.
      return mimeMessage2PimMail(new MimeMessage(Session.getInstance(getInitMailProperties()), in), resolveAttachment);
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot read the mail file " + f, e);
    }
  }

  /**
   * Returns the bare address of a value such as a mailto link or a display name with an
   * angle-bracketed address, or null for null input.
   */
  @Override
  public String getUnformattedEmailAddress(String addr) {
    if (addr == null) {
      return null;
    }
    String s = addr.trim();
    // The mailto: prefix is matched regardless of case and removed together with surrounding
    // blanks.
    if (s.toLowerCase(Locale.ENGLISH).startsWith("mailto:")) {
      s = s.substring("mailto:".length()).trim();
    }
    try {
      // Parses non-strictly, so loosely formed addresses are accepted; getAddress drops any
      // personal name.
      return new InternetAddress(s, false).getAddress();
    }
    catch (AddressException e) {
      // An unparsable value is returned trimmed and without its mailto: prefix, not rejected.
      return s;
    }
  }

  /**
   * The mail.* system properties.
   */
  @Override
  public Properties getInitMailProperties() {
    // Builds a new Properties object on each call, so changes to it affect neither the system
    // properties nor other callers; names are matched case-sensitively.
    Properties props = new Properties();
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith("mail.")) {
        props.setProperty(name, System.getProperty(name));
      }
    }
    return props;
  }
}
