package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Address;
import javax.mail.Header;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * An email read from a mail server, wrapping the javax.mail message: its id, headers, bodies and
 * attachments as they are stored by the email import. The parts are read when first needed, or at
 * once when the message is created for storing.
 */
public class EmailMessage {

  /**
   * The parts are read from this message lazily. m_bodyParts and m_attachmentParts are always set
   * together, so a null m_bodyParts means neither list has been read.
   */
  private final Message m_message;
  private final PersonKey m_userPersonKey;
  private List<Part> m_bodyParts;
  private List<Part> m_attachmentParts;

  public EmailMessage(Message message, PersonKey userPersonKey) {
    m_message = message;
    m_userPersonKey = userPersonKey;
  }

  /**
   * @param readParts
   *          true to read the bodies and attachments now (while the server connection is open); if that
   *          fails they are read again when first needed, where the failure is reported
   */
  public EmailMessage(Message message, PersonKey userPersonKey, boolean readParts) {
    this(message, userPersonKey);
    // Reading the parts early lets them be used after the server connection closes.
    if (readParts) {
      try {
        ensureParts();
      }
      catch (MessagingException e) {
        // Keeps both lists unread so that ensureParts tries again on first use and throws there.
        m_bodyParts = null;
        m_attachmentParts = null;
      }
    }
  }

  public Message getOriginalMessage() {
    return m_message;
  }

  /**
   * @return the Message-ID header; for a message without one, a hash of all its headers
   */
  public String getMessageId() throws MessagingException {
    if (m_message instanceof MimeMessage) {
      String id = ((MimeMessage) m_message).getMessageID();
      if (id != null && id.trim().length() > 0) {
        return id.trim();
      }
    }
    // Without a Message-ID the id is derived from all headers, so the same message read twice gets
    // the same id.
    StringBuilder sb = new StringBuilder();
    for (Enumeration<?> e = m_message.getAllHeaders(); e.hasMoreElements();) {
      Header h = (Header) e.nextElement();
      sb.append(h.getName()).append(':').append(h.getValue()).append('\n');
    }
    try {
      StringBuilder hex = new StringBuilder();
      // SHA-1 gives 20 bytes, written as 40 lowercase hex characters; %02x pads each byte and
      // shows a negative byte unsigned, so -1 becomes "ff".
      for (byte b : MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    }
    catch (NoSuchAlgorithmException ex) {
      throw new MessagingException("no SHA-1", ex);
    }
  }

  public String getSubjectText() throws MessagingException {
    return m_message.getSubject();
  }

  /**
   * @return the first sender, null if none
   */
  public String getSenderAddress() throws MessagingException {
    Address[] from = m_message.getFrom();
    return from != null && from.length > 0 ? toText(from[0]) : null;
  }

  public String getToText() throws MessagingException {
    return toText(m_message.getRecipients(Message.RecipientType.TO));
  }

  public String getCcText() throws MessagingException {
    return toText(m_message.getRecipients(Message.RecipientType.CC));
  }

  public Date getSentDate() throws MessagingException {
    return m_message.getSentDate();
  }

  public Date getReceivedDate() throws MessagingException {
    return m_message.getReceivedDate();
  }

  /**
   * @return the size of the message in bytes, -1 if unknown
   */
  public int getSize() throws MessagingException {
    // Passed through from the server message; this value is in bytes.
    return m_message.getSize();
  }

  /**
   * @return the text of the plain text body, null if none
   */
  public String getBodyText() throws MessagingException {
    return getBody("text/plain");
  }

  /**
   * @return the html body, null if none
   */
  public String getBodyHtml() throws MessagingException {
    return getBody("text/html");
  }

  /**
   * @return the attachments with their content, named by their file names
   */
  public List<RemoteFile> getAttachments() throws MessagingException {
    ensureParts();
    List<RemoteFile> result = new ArrayList<RemoteFile>();
    // Counts every attachment part, exactly as getContentIdToFileNameMap does, so the fallback
    // names such as "attachment2" agree between the two methods.
    int i = 0;
    for (Part part : m_attachmentParts) {
      i++;
      RemoteFile file = new RemoteFile(getFileName(part, i), 0L);
      try (InputStream in = part.getInputStream()) {
        file.readData(in);
      }
      catch (IOException e) {
        throw new MessagingException("cannot read the attachment " + file.getName(), e);
      }
      file.setContentType(part.getContentType());
      result.add(file);
    }
    return result;
  }

  /**
   * @return the file name of each attachment by its Content-ID (without the angle brackets), for the
   *         images the html body refers to as cid:...
   */
  public Map<String, String> getContentIdToFileNameMap() throws MessagingException {
    ensureParts();
    Map<String, String> result = new HashMap<String, String>();
    int i = 0;
    // The index advances for parts without a Content-ID too, keeping the file names in step with
    // getAttachments.
    for (Part part : m_attachmentParts) {
      i++;
      String[] ids = part.getHeader("Content-ID");
      if (ids != null && ids.length > 0 && ids[0] != null) {
        String id = ids[0].trim();
        if (id.startsWith("<") && id.endsWith(">")) {
          // For example "<img1@host>" becomes "img1@host", matching a cid:img1@host reference.
          // When two parts share an id, the later part wins.
          id = id.substring(1, id.length() - 1);
        }
        result.put(id, getFileName(part, i));
      }
    }
    return result;
  }

  /**
   * @return the case the message refers to by the case header set on mails sent from a case, null if
   *         none
   */
  public CaseKey getCaseKey() {
    try {
      // Only the first header value is read. A value that is not a number, or a header that cannot
      // be read, gives null instead of an exception.
      String[] values = m_message.getHeader(CoreUtility.getEmailHeaderForBsiDomain(CaseKey.DESCRIPTOR));
      if (values != null && values.length > 0 && values[0] != null) {
        return CaseKey.create(Long.valueOf(values[0].trim()));
      }
    }
    catch (MessagingException | NumberFormatException e) {
      // no readable case reference
    }
    return null;
  }

  /**
   * Writes the raw message (RFC 822).
   */
  public void writeTo(OutputStream out) throws IOException, MessagingException {
    m_message.writeTo(out);
  }

  private String getBody(String mimeType) throws MessagingException {
    ensureParts();
    // The first body part of the requested type wins; any further parts of that type are ignored.
    for (Part part : m_bodyParts) {
      if (part.isMimeType(mimeType)) {
        try {
          Object content = part.getContent();
          return content != null ? content.toString() : null;
        }
        catch (IOException e) {
          throw new MessagingException("cannot read the " + mimeType + " body", e);
        }
      }
    }
    return null;
  }

  private void ensureParts() throws MessagingException {
    // Once read, the parts are kept, so later calls do not go back to the message.
    if (m_bodyParts != null) {
      return;
    }
    List<Part> body = new ArrayList<Part>();
    List<Part> attachments = new ArrayList<Part>();
    try {
      MailUtility.collectMailParts(m_message, body, attachments);
    }
    catch (ProcessingException e) {
      throw new MessagingException(e.getMessage(), e);
    }
    // Assigned only after collecting succeeds, so a failed read leaves both lists null and the
    // next call tries again.
    m_bodyParts = body;
    m_attachmentParts = attachments;
  }

  private static String getFileName(Part part, int index) throws MessagingException {
    String name = part.getFileName();
    if (name != null) {
      try {
        // Decodes MIME-encoded names. If decoding fails the encoded name is kept, and a missing or
        // empty name becomes "attachment" plus the 1-based index.
        name = MimeUtility.decodeText(name);
      }
      catch (IOException e) {
        // keep the encoded name
      }
    }
    return name != null && name.length() > 0 ? name : "attachment" + index;
  }

  private static String toText(Address address) {
    return address instanceof InternetAddress ? ((InternetAddress) address).toUnicodeString() : address.toString();
  }

  private static String toText(Address[] addresses) {
    if (addresses == null || addresses.length == 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (Address a : addresses) {
      // Joins the addresses with ", ". An empty or missing list gives null rather than an empty
      // string.
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(toText(a));
    }
    return sb.toString();
  }
}
