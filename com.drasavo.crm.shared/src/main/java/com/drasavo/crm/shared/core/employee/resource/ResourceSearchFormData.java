/*
 * Holds the criteria of the resource search form. These are text filters for business, person,
 * ticket and timesheet text, code filters for resource and expense type, three Boolean boxes, and
 * From/To pairs for date, costs and duration. Every field is fetched by its class through
 * getFieldByClass, and the form data keeps no other state.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ResourceSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as Object, so whatever value the activity field produces is passed along without
   * conversion.
   */
  public static class Activity extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * Boolean rather than boolean, so each box holds null, true or false.
   */
  public static class BillableBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public BillableBox getBillableBox() {
    return getFieldByClass(BillableBox.class);
  }

  public static class BilledBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public BilledBox getBilledBox() {
    return getFieldByClass(BilledBox.class);
  }

  /**
   * Business, Person and Ticket are String fields here, whereas ResourceFormData holds keys for
   * business and ticket.
   */
  public static class Business extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class CostsFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CostsFrom getCostsFrom() {
    return getFieldByClass(CostsFrom.class);
  }

  public static class CostsTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CostsTo getCostsTo() {
    return getFieldByClass(CostsTo.class);
  }

  /**
   * Duration bounds are Long, so they are whole numbers: a bound of 2 can be stored, 1.5 cannot.
   */
  public static class DurationFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public DurationFrom getDurationFrom() {
    return getFieldByClass(DurationFrom.class);
  }

  public static class DurationTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public DurationTo getDurationTo() {
    return getFieldByClass(DurationTo.class);
  }

  public static class ExpenseType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseType getExpenseType() {
    return getFieldByClass(ExpenseType.class);
  }

  public static class PayoutBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PayoutBox getPayoutBox() {
    return getFieldByClass(PayoutBox.class);
  }

  public static class Person extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  /**
   * Either end of each From/To pair may stay null, and nothing here checks that From does not come
   * after To.
   */
  public static class ResourceDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ResourceDateFrom getResourceDateFrom() {
    return getFieldByClass(ResourceDateFrom.class);
  }

  public static class ResourceDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ResourceDateTo getResourceDateTo() {
    return getFieldByClass(ResourceDateTo.class);
  }

  /**
   * Resource and expense type filter by Uid code values, the same value type ResourceFormData uses
   * for its type fields.
   */
  public static class ResourceType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResourceType getResourceType() {
    return getFieldByClass(ResourceType.class);
  }

  public static class Ticket extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Ticket getTicket() {
    return getFieldByClass(Ticket.class);
  }

  public static class TimesheetText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TimesheetText getTimesheetText() {
    return getFieldByClass(TimesheetText.class);
  }
}
