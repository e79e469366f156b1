/*
 * Search criteria for ticket testcases, one typed slot per criterion, each fetched by class
 * through getFieldByClass. Text criteria use String, people and businesses use keys, status uses a
 * Uid code, and completion is searched as a date range made of two separate bounds.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketTestcaseSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public static class Testcycle extends AbstractValueFieldData<TestcycleKey> {
    private static final long serialVersionUID = 1L;
  }

  public Testcycle getTestcycle() {
    return getFieldByClass(Testcycle.class);
  }

  /**
   * The lower bound of the completion range; it and DateCompletedTo are independent slots, so
   * either may be left empty and nothing here checks that from comes before to.
   */
  public static class DateCompletedFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateCompletedFrom getDateCompletedFrom() {
    return getFieldByClass(DateCompletedFrom.class);
  }

  public static class DateCompletedTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateCompletedTo getDateCompletedTo() {
    return getFieldByClass(DateCompletedTo.class);
  }

  /**
   * Searched by Uid code value, the same type as the Status slot in TicketTestcaseFormData.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
}
