/*
 * Form data for editing a ticket testcycle. Business, name and start and closing dates are typed
 * slots fetched by class through getFieldByClass. The testcycle key is held separately in a plain
 * field with its own setter and getter.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketTestcycleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Outside the field slots, so it is not among the fields getFieldByClass returns; it stays null
   * until setTicketTestcycleKey is called.
   */
  private TestcycleKey m_ticketTestcycleKey;

  public TestcycleKey getTicketTestcycleKey() {
    return m_ticketTestcycleKey;
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public void setTicketTestcycleKey(TestcycleKey ticketTestcycleKey) {
    m_ticketTestcycleKey = ticketTestcycleKey;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * The start and closing dates are independent slots, and nothing here checks that the closing
   * date follows the start.
   */
  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public static class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }
}
