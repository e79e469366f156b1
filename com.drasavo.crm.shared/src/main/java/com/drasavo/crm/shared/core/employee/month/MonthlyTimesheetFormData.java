/*
 * Holds the field values of a monthly timesheet form so they can travel between client and server
 * as one object: employee, month, planned work hours, delivered flag, overtime pay off, part time
 * and salary type. Each nested class is the typed holder for one value. The getter beside it
 * fetches that holder from the form data through getFieldByClass, so a holder class and its getter
 * always go in pairs.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MonthlyTimesheetFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Employee extends AbstractValueFieldData<EmployeeKey> {
    private static final long serialVersionUID = 1L;
  }

  public Employee getEmployee() {
    return getFieldByClass(Employee.class);
  }

  public static class Month extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Month getMonth() {
    return getFieldByClass(Month.class);
  }

  public static class PlannedWorkHours extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedWorkHours getPlannedWorkHours() {
    return getFieldByClass(PlannedWorkHours.class);
  }

  /**
   * Boolean holder, so besides true and false it can be null while the field has no value.
   */
  public static class Delivered extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Delivered getDelivered() {
    return getFieldByClass(Delivered.class);
  }

  public static class OvertimePayOffH extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public OvertimePayOffH getOvertimePayOffH() {
    return getFieldByClass(OvertimePayOffH.class);
  }

  /**
   * Part time is a whole number held as Long, unlike the decimal BigDecimal hour fields around it.
   */
  public static class Parttime extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Parttime getParttime() {
    return getFieldByClass(Parttime.class);
  }

  public static class SalaryType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public SalaryType getSalaryType() {
    return getFieldByClass(SalaryType.class);
  }
}
