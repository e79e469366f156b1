/*
 * Tests that AbstractCaseReplyEmailRule.run calls execRuleOperation only for emails whose key is
 * in the filtered key list. The rule subclass reads the case number from the subject, and a proxy
 * ICaseProcessService registered in SERVICES maps that number to a case key. execRuleOperation
 * records each email key it receives. Two emails with the same subject are run, and only one of
 * them is in the filter.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.scout.service.SERVICES;
import org.junit.After;
import org.junit.Test;

/**
 * A case reply rule acts on the case named in an email's subject, but only for the emails its filter selected.
 */
public class AbstractCaseReplyEmailRuleTest {

  /**
   * Maps case number "C-7" to CaseKey 7 and any other number to null. equals is answered by
   * identity, and every other method returns null.
   */
  private final Object m_caseService = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ICaseProcessService.class}, (proxy, method, args) -> {
    if (method.getName().equals("getCaseKeyForCaseNo")) {
      return "C-7".equals(args[0]) ? CaseKey.create(7L) : null;
    }
    return method.getName().equals("equals") ? proxy == args[0] : null;
  });

  @After
  public void unregister() {
    // Removes the proxy after each test, whether it passed or failed.
    SERVICES.unregister(m_caseService);
  }

  @Test
  public void actsOnlyOnTheEmailsItsFilterSelected() throws Exception {
    SERVICES.register(m_caseService);
    List<EmailMessageKey> handled = new ArrayList<EmailMessageKey>();
    AbstractCaseReplyEmailRule rule = new AbstractCaseReplyEmailRule(null, "Case replies", true, null) {
      @Override
      protected String getCaseNoFromEmail(EmailHeaderData emailMessage) {
        // Takes the subject from the first "C-" to its end, so "Re: C-7" gives "C-7".
        return emailMessage.getSubject().substring(emailMessage.getSubject().indexOf("C-"));
      }

      @Override
      protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey) {
        handled.add(emailMessage.getEmailMessageKey());
        // Records keys in call order; the returned 0 is not checked.
        return 0;
      }
    };
    // Only email key 1 is selected. Email 2 has the same case number, so any difference in
    // handling comes from the filter alone.
    rule.setFilteredEmailMessageKeyList(Collections.singletonList(EmailMessageKey.create(1L)));

    rule.run(new EmailHeaderData(EmailMessageKey.create(2L), "anna@example.org", "support@example.org", null, "Re: C-7", 10L, null, null), true);
    rule.run(new EmailHeaderData(EmailMessageKey.create(1L), "anna@example.org", "support@example.org", null, "Re: C-7", 10L, null, null), true);

    // Key 1 appears exactly once; email 2 was skipped even though its case number resolves.
    assertEquals(Collections.singletonList(EmailMessageKey.create(1L)), handled);
  }
}
