/*
 * Form data with four value fields: a month Date, a CompanyKey, a BigDecimal of planned work hours
 * and an untyped LockedProperty. Each getter looks its field up with getFieldByClass, so the
 * nested field classes themselves act as the lookup keys.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MonthlyTimesheetAdminFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Month extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Month getMonth() {
    return getFieldByClass(Month.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public static class PlannedWorkHours extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedWorkHours getPlannedWorkHours() {
    return getFieldByClass(PlannedWorkHours.class);
  }

  /**
   * Typed as Object, so the stored value has no compile-time type and readers must check it at
   * runtime.
   */
  public static class LockedProperty extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public LockedProperty getLockedProperty() {
    return getFieldByClass(LockedProperty.class);
  }

}
