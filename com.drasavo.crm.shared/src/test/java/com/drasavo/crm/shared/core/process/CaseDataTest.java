/*
 * Builds a case with two steps, inserts a customer service step through CaseSupport, and checks
 * how the steps link forward and backward and which case key the new step takes. It also checks
 * the typed step lookup, the round trip of a case number through a mail subject, and the ordering
 * of process versions.
 */
package com.drasavo.crm.shared.core.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseSupport;

import org.junit.Test;

public class CaseDataTest {

  @Test
  public void testStepNavigationAndSubject() {
    CaseSupport support = new CaseSupport();
    CaseData caseData = CaseData.createInternal();
    caseData.setCaseKey(CaseKey.create(7L));
    CaseStepData<ProcessSearchPersonStepData> first = support.createCaseStepData(ProcessSearchPersonStepData.class);
    first.setCaseStepKey(CaseStepKey.create(1L));
    CaseStepData<GoToStepData> last = support.createCaseStepData(GoToStepData.class);
    last.setCaseStepKey(CaseStepKey.create(3L));
    caseData.addCaseStepData(first);
    caseData.addCaseStepData(last);
    // The assertions below expect the inserted step to come right after this current step, between
    // first and last.
    caseData.setCurrentCaseStepData(first);
    CaseStepData<CustomerServiceStepData> inserted = support.addCustomerServiceStep(caseData);

    assertSame(inserted, caseData.getNextCaseStepData(first));
    assertSame(last, inserted.getNextCaseStepData());
    assertSame(inserted, last.getAncestorCaseStepData());
    assertSame(first, inserted.getAncestorCaseStepData());
    assertNull(support.castOrNull(first, GoToStepData.class));
    assertSame(last, support.castOrNull(last, GoToStepData.class));
    // The new step carries the case's key 7.
    assertEquals(caseData.getCaseKey(), inserted.getCaseKey());

    ProcessDomainSupport domain = new ProcessDomainSupport();
    // The subject built for "123" can sit inside a reply subject with a prefix and trailing text,
    // and getCaseNo still finds "123".
    assertEquals("123", domain.getCaseNo("Re: " + domain.getCaseSubject("123") + " question"));
    // Versions compare part by part, so 2.1.0 sorts after 2.0.3.
    assertTrue(ProcessVersion.parseString("2.1.0").compareTo(ProcessVersion.parseString("2.0.3")) > 0);
  }
}
