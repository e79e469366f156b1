/*
 * Builds a multipart MIME message in memory, writes it to bytes and parses it back, so that
 * EmailMessage reads a message in the same parsed form as one fetched from a mail server. The test
 * then checks what EmailMessage derives from it: sender, recipients, both body variants, the
 * inline image as an attachment, the content id map and the case key.
 */
package com.drasavo.crm.shared.core.emailimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.junit.Test;

public class EmailMessageTest {

  /**
   * What the email import stores of a fetched message: headers, both bodies, the inline image as an
   * attachment with its content id, and the case the reply refers to.
   */
  @Test
  public void readsWhatTheImportStores() throws Exception {
    MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
    m.setFrom(new InternetAddress("anna@example.org", "Anna"));
    m.setRecipients(Message.RecipientType.TO, "bob@example.org, carl@example.org");
    m.setSubject("Re: offer");
    // The header name comes from CoreUtility for the case key descriptor, and its value "4711" is
    // what getCaseKey turns into CaseKey.create(4711L).
    m.setHeader(CoreUtility.getEmailHeaderForBsiDomain(CaseKey.DESCRIPTOR), "4711");
    // The layout is related(alternative(plain, html), image): the HTML body refers to the image
    // through "cid:logo1".
    MimeMultipart alternative = new MimeMultipart("alternative");
    MimeBodyPart plain = new MimeBodyPart();
    plain.setText("hello", "UTF-8");
    MimeBodyPart html = new MimeBodyPart();
    html.setContent("<p>hello <img src=\"cid:logo1\"></p>", "text/html; charset=UTF-8");
    alternative.addBodyPart(plain);
    alternative.addBodyPart(html);
    MimeBodyPart body = new MimeBodyPart();
    body.setContent(alternative);
    MimeBodyPart image = new MimeBodyPart();
    image.setDataHandler(new DataHandler(new ByteArrayDataSource(new byte[]{1, 2, 3}, "image/png")));
    image.setFileName("logo.png");
    // The content id is set with angle brackets, but the map checked later is keyed by the bare
    // "logo1".
    image.setContentID("<logo1>");
    MimeMultipart related = new MimeMultipart("related");
    related.addBodyPart(body);
    related.addBodyPart(image);
    m.setContent(related);
    // saveChanges fills the derived headers, including the Message-ID that the last assertion
    // compares against the reparsed message.
    m.saveChanges();
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    m.writeTo(raw);
    m = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(raw.toByteArray()));

    EmailMessage em = new EmailMessage(m, null, true);
    assertEquals("Anna <anna@example.org>", em.getSenderAddress());
    assertEquals("bob@example.org, carl@example.org", em.getToText());
    // No Cc recipients were set, so the expected value is null rather than an empty string.
    assertNull(em.getCcText());
    assertEquals("hello", em.getBodyText());
    assertEquals("<p>hello <img src=\"cid:logo1\"></p>", em.getBodyHtml());
    List<RemoteFile> attachments = em.getAttachments();
    // Only the image part counts as an attachment; the plain and HTML bodies do not.
    assertEquals(1, attachments.size());
    assertEquals("logo.png", attachments.get(0).getName());
    // The length of 3 is the three bytes given to the ByteArrayDataSource.
    assertEquals(3, attachments.get(0).getContentLength());
    assertEquals("logo.png", em.getContentIdToFileNameMap().get("logo1"));
    assertEquals(CaseKey.create(4711L), em.getCaseKey());
    assertEquals(m.getMessageID(), em.getMessageId());
  }
}
