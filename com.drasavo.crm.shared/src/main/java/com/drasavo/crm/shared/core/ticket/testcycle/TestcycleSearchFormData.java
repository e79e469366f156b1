/*
 * Search criteria for testcycles: a business key, a name and two date ranges. Each range is split
 * into separate from and to slots, each fetched by class through getFieldByClass.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TestcycleSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Lower bound for the start date; it and StartDateTo are separate slots, so either may be empty
   * and no order between them is enforced here.
   */
  public static class StartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateFrom getStartDateFrom() {
    return getFieldByClass(StartDateFrom.class);
  }

  public static class StartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateTo getStartDateTo() {
    return getFieldByClass(StartDateTo.class);
  }

  /**
   * Bounds for the closing date work like the start date pair, held in their own two slots.
   */
  public static class ClosingDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDateFrom getClosingDateFrom() {
    return getFieldByClass(ClosingDateFrom.class);
  }

  public static class ClosingDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDateTo getClosingDateTo() {
    return getFieldByClass(ClosingDateTo.class);
  }
}
