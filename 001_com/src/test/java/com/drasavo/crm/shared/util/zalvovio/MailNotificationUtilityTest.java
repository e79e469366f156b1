package com.drasavo.crm.shared.util.zalvovio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.custom.mail.IMailUtilityService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class MailNotificationUtilityTest {

  /**
   * A job report is built with the utility's formatters and handed to the mail service with the recipient
   * list split at the commas (spaces removed).
   */
  @Test
  public void buildsAndSendsReport() throws Exception {
    StringBuilder message = new StringBuilder();
    MailNotificationUtility.addLine(message, "Job finished in " + MailNotificationUtility.timeFromat(90061001L));
    MailNotificationUtility.addLineSeparator(message);
    MailNotificationUtility.addLine(message, MailNotificationUtility.formatMatrix(new Object[][]{{1, "a"}, {2, "b"}}));

    List<Object[]> sent = new ArrayList<Object[]>();
    Object mail = TestServices.register(IMailUtilityService.class, (proxy, method, args) -> sent.add(args));
    try {
      MailNotificationUtility.sendMail("[job] ", "jobs@example.org", "ops@example.org, dev@example.org", "Job report", message);
    }
    finally {
      SERVICES.unregister(mail);
    }

    assertEquals(1, sent.size());
    Object[] args = sent.get(0);
    assertEquals("jobs@example.org", args[0]);
    assertEquals("Job report", args[1]);
    assertEquals("Job finished in days[1], hours[01], minutes[01], seconds[01], ms[001]\r\n"
        + "--------------------------------------------------------------------------------\r\n"
        + "\t[1, a] \r\n\t[2, b]\r\n", args[2]);
    assertArrayEquals(new String[]{"ops@example.org", "dev@example.org"}, (String[]) args[3]);
  }
}
