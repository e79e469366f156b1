/*
 * Form data for one employee's yearly timesheet record: a year, several decimal balances, a date,
 * notes and the employee key. Each value field is a nested AbstractValueFieldData subclass fetched
 * by class through getFieldByClass, so a getter returns the field holder and the value is read
 * from that holder. The employee key is a plain property that is set and read directly, not
 * through a field holder.
 */
package com.drasavo.crm.shared.core.employee.year;

import java.util.Date;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class YearlyTimesheetFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain property outside the field-holder scheme, so it has no value-set flag of its own and
   * is simply null until setEmployeeKey is called.
   */
  private EmployeeKey m_employeeKey;

  /**
   * The year is a Long field, matching the Long year in EmployeeYearKey and
   * YearlyTimesheetFormParam.
   */
  public static class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Looks up the holder by its class on each call and returns the instance registered in this form
   * data, not a new one.
   */
  public Year getYear() {
    return getFieldByClass(Year.class);
  }

  public static class Ferienuebertrag extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Ferienuebertrag getFerienuebertrag() {
    return getFieldByClass(Ferienuebertrag.class);
  }

  public static class Ferienkorrektur extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Ferienkorrektur getFerienkorrektur() {
    return getFieldByClass(Ferienkorrektur.class);
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public static class Ferienanspruch extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Ferienanspruch getFerienanspruch() {
    return getFieldByClass(Ferienanspruch.class);
  }

  public static class CourseDays extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CourseDays getCourseDays() {
    return getFieldByClass(CourseDays.class);
  }

  public static class CourseCash extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CourseCash getCourseCash() {
    return getFieldByClass(CourseCash.class);
  }

  public static class VacationDOn11 extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public VacationDOn11 getVacationDOn11() {
    return getFieldByClass(VacationDOn11.class);
  }

  public static class OvertimeHOn11 extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public OvertimeHOn11 getOvertimeHOn11() {
    return getFieldByClass(OvertimeHOn11.class);
  }

  /**
   * The only Date-valued field on the form.
   */
  public static class MATalk extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public MATalk getMATalk() {
    return getFieldByClass(MATalk.class);
  }

  /**
   * Free-text notes, the only String field.
   */
  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }
}
