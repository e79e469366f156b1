package com.drasavo.crm.shared.util.zalvovio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.services.custom.mail.MailUtilityService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class MailNotificationUtilityTest {

  /**
   * A job report is built with the utility's formatters and sent through the mail service to a mail server on
   * this machine, one mail to the recipients split at the commas (spaces removed).
   */
  @Test
  public void buildsAndSendsReport() throws Exception {
    StringBuilder message = new StringBuilder();
    // 90061001 ms = 86400000 (1 day) + 3600000 (1 h) + 60000 (1 min) + 1000 (1 s) + 1 ms. Hours,
    // minutes and seconds print with two digits, ms with three.
    MailNotificationUtility.addLine(message, "Job finished in " + MailNotificationUtility.timeFromat(90061001L));
    MailNotificationUtility.addLineSeparator(message);
    // Each row prints as a tab, the row's values in brackets and a space, as in the body asserted
    // below.
    MailNotificationUtility.addLine(message, MailNotificationUtility.formatMatrix(new Object[][]{{1, "a"}, {2, "b"}}));

    // Port 0 with dynamicPort takes a free port, so the test does not clash with another mail
    // server on this machine.
    GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
    MailUtilityService mail = new MailUtilityService();
    server.start();
    SERVICES.register(mail);
    // Points the SMTP connection at the test server's port; it is cleared in finally so no later
    // test inherits it.
    System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
    MimeMessage[] received;
    try {
      MailNotificationUtility.sendMail("[job] ", "jobs@example.org", "ops@example.org, dev@example.org", "Job report", message);
      // Two messages, because the server stores one copy of the single mail per recipient.
      assertTrue(server.waitForIncomingEmail(5000, 2));
      received = server.getReceivedMessages();
    }
    finally {
      System.clearProperty("mail.smtp.port");
      SERVICES.unregister(mail);
      server.stop();
    }

    // Both copies carry the same headers, so checking the first is enough.
    assertEquals("jobs@example.org", received[0].getFrom()[0].toString());
    Address[] to = received[0].getRecipients(Message.RecipientType.TO);
    // The spaces after the commas are gone from both addresses.
    assertArrayEquals(new String[]{"ops@example.org", "dev@example.org"}, new String[]{to[0].toString(), to[1].toString()});
    assertEquals("Job report", received[0].getSubject());
    // the last line break ends up in the SMTP end-of-data line
    assertEquals("Job finished in days[1], hours[01], minutes[01], seconds[01], ms[001]\r\n"
        + "--------------------------------------------------------------------------------\r\n"
        + "\t[1, a] \r\n\t[2, b]", GreenMailUtil.getBody(received[0]));
  }
}
