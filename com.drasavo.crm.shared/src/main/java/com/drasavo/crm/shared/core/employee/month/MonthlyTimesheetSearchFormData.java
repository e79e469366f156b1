/*
 * Holds the two bounds of a monthly timesheet search, month from and month to, each in its own
 * typed holder that its getter fetches by class. Nothing here checks that the from month lies
 * before the to month, or that either is set.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MonthlyTimesheetSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class MonthFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public MonthFrom getMonthFrom() {
    return getFieldByClass(MonthFrom.class);
  }

  public static class MonthTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public MonthTo getMonthTo() {
    return getFieldByClass(MonthTo.class);
  }
}
