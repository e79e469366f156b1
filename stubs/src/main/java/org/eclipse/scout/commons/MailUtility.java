// Stand-in for the framework class org.eclipse.scout.commons.MailUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.BodyPart;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Builds and takes apart MIME mails (JavaMail); failures come back as ProcessingException.
 */
public final class MailUtility {
  private static final Pattern IMG_SRC = Pattern.compile("(src\\s*=\\s*[\"'])([^\"':]+)([\"'])", Pattern.CASE_INSENSITIVE);
  private static final Pattern META_CHARSET = Pattern.compile("charset\\s*=\\s*[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);

  private MailUtility() {
  }

  public static MimeMessage createMessageFromBytes(byte[] bytes) throws ProcessingException {
    return createMessageFromBytes(bytes, null);
  }

  /**
   * @return the mail the bytes (RFC 822) hold, null for null bytes.
   */
  public static MimeMessage createMessageFromBytes(byte[] bytes, Session session) throws ProcessingException {
    if (bytes == null) {
      return null;
    }
    try {
      return new MimeMessage(session != null ? session : Session.getInstance(new Properties()), new ByteArrayInputStream(bytes));
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot read mail", e);
    }
  }

  /**
   * A mail with a plain text and/or an HTML body (both: multipart/alternative), and the attachments.
   */
  public static MimeMessage createMimeMessage(String plainText, String htmlText, DataSource[] attachments) throws ProcessingException {
    try {
      MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
      MimeBodyPart body = new MimeBodyPart();
      fillBody(body, plainText, htmlText, null);
      setContent(m, body, attachments);
      m.saveChanges();
      return m;
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot create mail", e);
    }
  }

  public static MimeMessage createMimeMessage(String[] to, String from, String subject, String bodyText, DataSource[] attachments) throws ProcessingException {
    MimeMessage m = createMimeMessage(bodyText, null, attachments);
    try {
      if (to != null) {
        for (String t : to) {
          if (t != null && !t.trim().isEmpty()) {
            m.addRecipient(RecipientType.TO, new InternetAddress(t.trim()));
          }
        }
      }
      if (from != null) {
        m.setFrom(new InternetAddress(from));
      }
      m.setSubject(subject, "UTF-8");
      m.saveChanges();
      return m;
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot create mail", e);
    }
  }

  public static DataSource createDataSource(File file) throws ProcessingException {
    try {
      return createDataSource(Files.newInputStream(file.toPath()), file.getName(), IOUtility.getFileExtension(file.getName()));
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + file, e);
    }
  }

  /**
   * @return the bytes of the stream (closed afterwards) as a named attachment, typed by the file extension.
   */
  public static DataSource createDataSource(InputStream in, String fileName, String fileExtension) throws ProcessingException {
    byte[] data = IOUtility.getContent(in);
    String type = (fileExtension != null ? URLConnection.guessContentTypeFromName("x." + fileExtension) : null);
    if (type == null && "eml".equalsIgnoreCase(fileExtension)) {
      type = "message/rfc822";
    }
    ByteArrayDataSource ds = new ByteArrayDataSource(data, type != null ? type : "application/octet-stream");
    ds.setName(fileName);
    return ds;
  }

  /**
   * Walks the parts of the mail: text/plain and text/html parts that are not attachments go to bodyCollector, the
   * others to attachmentCollector; a nested mail (message/rfc822) is collected as one {@link RFCWrapperPart}.
   */
  public static void collectMailParts(Part part, List<Part> bodyCollector, List<Part> attachmentCollector) throws ProcessingException {
    try {
      if (part.isMimeType("multipart/*")) {
        Multipart mp = (Multipart) part.getContent();
        for (int i = 0; i < mp.getCount(); i++) {
          collectMailParts(mp.getBodyPart(i), bodyCollector, attachmentCollector);
        }
      }
      else if (part.isMimeType("message/rfc822")) {
        attachmentCollector.add(new RFCWrapperPart(part));
      }
      else if (part instanceof MimeMessage) {
        // the message is itself the single body
        if (part.isMimeType("text/plain") || part.isMimeType("text/html")) {
          bodyCollector.add(part);
        }
        else {
          attachmentCollector.add(part);
        }
      }
      else if (!Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) && part.getFileName() == null && (part.isMimeType("text/plain") || part.isMimeType("text/html"))) {
        bodyCollector.add(part);
      }
      else {
        attachmentCollector.add(part);
      }
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot read mail parts", e);
    }
  }

  public static Part[] getAttachmentParts(MimeMessage m) throws ProcessingException {
    List<Part> body = new ArrayList<Part>();
    List<Part> attachments = new ArrayList<Part>();
    collectMailParts(m, body, attachments);
    return attachments.toArray(new Part[attachments.size()]);
  }

  public static Part getPlainTextPart(Part[] parts) throws ProcessingException {
    return findPart(parts, "text/plain");
  }

  public static Part getHtmlPart(Part[] parts) throws ProcessingException {
    return findPart(parts, "text/html");
  }

  private static Part findPart(Part[] parts, String mimeType) throws ProcessingException {
    if (parts == null) {
      return null;
    }
    try {
      for (Part p : parts) {
        if (p != null && p.isMimeType(mimeType)) {
          return p;
        }
      }
      return null;
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot read mail part", e);
    }
  }

  /**
   * @return the plain text body of the mail, else the text of its HTML body, else "".
   */
  public static String getPlainText(MimeMessage m) throws ProcessingException {
    List<Part> body = new ArrayList<Part>();
    collectMailParts(m, body, new ArrayList<Part>());
    Part[] parts = body.toArray(new Part[body.size()]);
    try {
      Part p = getPlainTextPart(parts);
      if (p != null) {
        return String.valueOf(p.getContent());
      }
      p = getHtmlPart(parts);
      if (p != null) {
        return HTMLUtility.getPlainText(String.valueOf(p.getContent()));
      }
      return "";
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot read mail text", e);
    }
  }

  /**
   * A mail from a zip of an HTML document with its pictures (a Word "web page" archive): see
   * {@link #createMimeMessageFromWordArchiveDirectory(File, String, File[], boolean)} for the first .html file in
   * it.
   */
  public static MimeMessage createMimeMessageFromWordArchive(File archive, File[] attachments) throws ProcessingException {
    File dir = IOUtility.createTempDirectory("mailArchive");
    try {
      FileUtility.extractArchive(archive, dir);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot extract " + archive.getName(), e);
    }
    File html = findHtml(dir);
    if (html == null) {
      throw new ProcessingException("no .html file in " + archive.getName());
    }
    File base = html.getParentFile();
    String name = html.getName();
    return createMimeMessageFromWordArchiveDirectory(base, name.substring(0, name.lastIndexOf('.')), attachments, false);
  }

  private static File findHtml(File dir) {
    File[] files = dir.listFiles();
    if (files == null) {
      return null;
    }
    for (File f : files) {
      if (f.isFile() && (f.getName().toLowerCase().endsWith(".html") || f.getName().toLowerCase().endsWith(".htm"))) {
        return f;
      }
    }
    for (File f : files) {
      if (f.isDirectory()) {
        File h = findHtml(f);
        if (h != null) {
          return h;
        }
      }
    }
    return null;
  }

  /**
   * A mail from dir/simpleName.html: the pictures it refers to by relative path go inline (cid), the plain text
   * comes from dir/simpleName.txt if there is one, else from the HTML. With markAsUnsent the mail carries
   * "X-Unsent: 1" (opens as a draft).
   */
  public static MimeMessage createMimeMessageFromWordArchiveDirectory(File dir, String simpleName, File[] attachments, boolean markAsUnsent) throws ProcessingException {
    try {
      File htmlFile = new File(dir, simpleName + ".html");
      if (!htmlFile.exists()) {
        htmlFile = new File(dir, simpleName + ".htm");
      }
      byte[] raw = Files.readAllBytes(htmlFile.toPath());
      String html = new String(raw, charsetOf(raw));
      List<MimeBodyPart> inline = new ArrayList<MimeBodyPart>();
      StringBuffer sb = new StringBuffer();
      Matcher m = IMG_SRC.matcher(html);
      while (m.find()) {
        File img = new File(dir, java.net.URLDecoder.decode(m.group(2), "UTF-8"));
        if (img.isFile()) {
          String cid = "part" + (inline.size() + 1) + "." + System.nanoTime() + "@mail";
          MimeBodyPart p = new MimeBodyPart();
          p.setDataHandler(new DataHandler(createDataSource(img)));
          p.setFileName(img.getName());
          p.setContentID("<" + cid + ">");
          p.setDisposition(Part.INLINE);
          inline.add(p);
          m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + "cid:" + cid + m.group(3)));
        }
      }
      m.appendTail(sb);
      html = sb.toString();
      File txt = new File(dir, simpleName + ".txt");
      String plain = txt.isFile() ? new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8) : HTMLUtility.getPlainText(html);
      DataSource[] ds = null;
      if (attachments != null) {
        ds = new DataSource[attachments.length];
        for (int i = 0; i < attachments.length; i++) {
          ds[i] = createDataSource(attachments[i]);
        }
      }
      MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
      MimeBodyPart body = new MimeBodyPart();
      fillBody(body, plain, html, inline);
      setContent(msg, body, ds);
      if (markAsUnsent) {
        msg.setHeader("X-Unsent", "1");
      }
      msg.saveChanges();
      return msg;
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot create mail from " + dir, e);
    }
  }

  private static Charset charsetOf(byte[] html) {
    Matcher m = META_CHARSET.matcher(new String(html, 0, Math.min(html.length, 2048), StandardCharsets.ISO_8859_1));
    if (m.find()) {
      try {
        return Charset.forName(m.group(1));
      }
      catch (IllegalArgumentException e) {
        // unknown name: UTF-8
      }
    }
    return StandardCharsets.UTF_8;
  }

  private static void fillBody(MimeBodyPart body, String plain, String html, List<MimeBodyPart> inline) throws MessagingException {
    MimeMultipart related = null;
    if (html != null && inline != null && !inline.isEmpty()) {
      related = new MimeMultipart("related");
      MimeBodyPart h = new MimeBodyPart();
      h.setText(html, "UTF-8", "html");
      related.addBodyPart(h);
      for (MimeBodyPart p : inline) {
        related.addBodyPart(p);
      }
    }
    if (html == null) {
      body.setText(plain != null ? plain : "", "UTF-8");
    }
    else if (plain == null) {
      if (related != null) {
        body.setContent(related);
      }
      else {
        body.setText(html, "UTF-8", "html");
      }
    }
    else {
      MimeMultipart alt = new MimeMultipart("alternative");
      MimeBodyPart t = new MimeBodyPart();
      t.setText(plain, "UTF-8");
      alt.addBodyPart(t);
      MimeBodyPart h = new MimeBodyPart();
      if (related != null) {
        h.setContent(related);
      }
      else {
        h.setText(html, "UTF-8", "html");
      }
      alt.addBodyPart(h);
      body.setContent(alt);
    }
  }

  private static void setContent(MimeMessage m, MimeBodyPart body, DataSource[] attachments) throws MessagingException {
    if (attachments == null || attachments.length == 0) {
      try {
        Object c = body.getContent();
        if (c instanceof Multipart) {
          m.setContent((Multipart) c);
        }
        else {
          m.setContent(c, body.getContentType());
        }
      }
      catch (IOException e) {
        throw new MessagingException("cannot read body", e);
      }
      return;
    }
    MimeMultipart mixed = new MimeMultipart("mixed");
    mixed.addBodyPart(body);
    for (DataSource ds : attachments) {
      BodyPart p = new MimeBodyPart();
      p.setDataHandler(new DataHandler(ds));
      p.setFileName(ds.getName());
      p.setDisposition(Part.ATTACHMENT);
      mixed.addBodyPart(p);
    }
    m.setContent(mixed);
  }
}
