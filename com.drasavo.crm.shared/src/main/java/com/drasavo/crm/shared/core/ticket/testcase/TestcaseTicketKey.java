/*
 * Identifies the link between one testcase and one ticket. Raw long values are turned into part
 * keys first, and a key exists only if at least one part does. Equality, hashing and the printed
 * form all work on unwrap(), so keys with equal parts are interchangeable.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import java.util.Arrays;

/**
 * Key made of testcaseKey, ticketKey.
 */
public final class TestcaseTicketKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TestcaseTicketKey.class, 347616597L, "TestcaseTicket", "TestcaseTickets");

  private final TestcaseKey m_testcaseKey;
  private final TicketKey m_ticketKey;

  private TestcaseTicketKey(TestcaseKey testcaseKey, TicketKey ticketKey) {
    m_testcaseKey = testcaseKey;
    m_ticketKey = ticketKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static TestcaseTicketKey create(Long testcaseKey, Long ticketKey) {
    // Raw values go through the part factories first, so a null or zero testcase value becomes a
    // null testcase part before the all-null check runs.
    return createEx(TestcaseKey.create(testcaseKey), TicketKey.create(ticketKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static TestcaseTicketKey createEx(TestcaseKey testcaseKey, TicketKey ticketKey) {
    // Either part alone is enough, so a built key may still carry one null part.
    if (testcaseKey == null && ticketKey == null) {
      return null;
    }
    return new TestcaseTicketKey(testcaseKey, ticketKey);
  }

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Null parts become null slots, keeping the array length at two.
    return new Object[]{m_testcaseKey != null ? m_testcaseKey.unwrap() : null, m_ticketKey != null ? m_ticketKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // The plain, not deep, array hash is used, so each part's unwrapped value contributes its own
    // hashCode.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TestcaseTicketKey && Arrays.equals(unwrap(), ((TestcaseTicketKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "TestcaseTicketKey" + Arrays.toString(unwrap());
  }
}
