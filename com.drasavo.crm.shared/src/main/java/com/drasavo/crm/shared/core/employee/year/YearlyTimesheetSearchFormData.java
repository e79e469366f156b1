/*
 * Search form data for filtering yearly timesheets by a year range; both bounds are Date field
 * holders fetched by class.
 */
package com.drasavo.crm.shared.core.employee.year;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class YearlyTimesheetSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The bounds are typed Date, although the other yearly classes store the year as Long or
   * Integer.
   */
  public static class YearFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public YearFrom getYearFrom() {
    return getFieldByClass(YearFrom.class);
  }

  public static class YearTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public YearTo getYearTo() {
    return getFieldByClass(YearTo.class);
  }
}
