/*
 * Base table page data for monthly timesheet rows. Its accessors defer to the inherited Scout row
 * store and narrow each result to AbstractTimesheetTableRowData. That row class is abstract, so
 * the concrete row instances and the array type behind getRows must come from a subclass, or the
 * casts fail. Each row holds an employee month key, the month date, a salary type Uid and a set of
 * numeric totals, all plain getter and setter pairs with no checks and no derived values.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;

public abstract class AbstractTimesheetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTimesheetTableRowData addRow() {
    return (AbstractTimesheetTableRowData) super.addRow();
  }

  @Override
  public AbstractTimesheetTableRowData addRow(int rowState) {
    return (AbstractTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTimesheetTableRowData[] getRows() {
    return (AbstractTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTimesheetTableRowData rowAt(int index) {
    return (AbstractTimesheetTableRowData) super.rowAt(index);
  }

  /**
   * Abstract row: every field below starts null, and no setter validates, rounds or converts its
   * value.
   */
  public abstract static class AbstractTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps fractional values exact, so 7.5 stays 7.5 with no binary floating-point
     * rounding; the same holds for every BigDecimal field in this row.
     */
    private BigDecimal m_accident;

    public BigDecimal getAccident() {
      return m_accident;
    }

    public void setAccident(BigDecimal accident) {
      m_accident = accident;
    }
    private BigDecimal m_course;

    public BigDecimal getCourse() {
      return m_course;
    }

    public void setCourse(BigDecimal course) {
      m_course = course;
    }
    private BigDecimal m_courseExpense;

    public BigDecimal getCourseExpense() {
      return m_courseExpense;
    }

    public void setCourseExpense(BigDecimal courseExpense) {
      m_courseExpense = courseExpense;
    }
    /**
     * Long rather than BigDecimal, so only whole numbers fit; null means the value was never set.
     */
    private Long m_delivered;

    public Long getDelivered() {
      return m_delivered;
    }

    public void setDelivered(Long delivered) {
      m_delivered = delivered;
    }
    /**
     * Ties the row to an employee and a month; EmployeeMonthKey equality compares both parts, not
     * object identity.
     */
    private EmployeeMonthKey m_employeeMonthKey;

    public EmployeeMonthKey getEmployeeMonthKey() {
      return m_employeeMonthKey;
    }

    public void setEmployeeMonthKey(EmployeeMonthKey employeeMonthKey) {
      m_employeeMonthKey = employeeMonthKey;
    }
    private BigDecimal m_expensesPaid;

    public BigDecimal getExpensesPaid() {
      return m_expensesPaid;
    }

    public void setExpensesPaid(BigDecimal expensesPaid) {
      m_expensesPaid = expensesPaid;
    }
    private BigDecimal m_illness;

    public BigDecimal getIllness() {
      return m_illness;
    }

    public void setIllness(BigDecimal illness) {
      m_illness = illness;
    }
    private BigDecimal m_military;

    public BigDecimal getMilitary() {
      return m_military;
    }

    public void setMilitary(BigDecimal military) {
      m_military = military;
    }
    /**
     * java.util.Date is mutable and both setter and getter pass the reference through, so changing
     * that Date object later also changes this row's month.
     */
    private Date m_month;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    /**
     * overtimeMonth and overtimePayOffH are separate values; nothing in the row computes one from
     * the other.
     */
    private BigDecimal m_overtimeMonth;

    public BigDecimal getOvertimeMonth() {
      return m_overtimeMonth;
    }

    public void setOvertimeMonth(BigDecimal overtimeMonth) {
      m_overtimeMonth = overtimeMonth;
    }
    private BigDecimal m_overtimePayOffH;

    public BigDecimal getOvertimePayOffH() {
      return m_overtimePayOffH;
    }

    public void setOvertimePayOffH(BigDecimal overtimePayOffH) {
      m_overtimePayOffH = overtimePayOffH;
    }
    /**
     * Whole-number Long, unlike the BigDecimal fields around it.
     */
    private Long m_parttime;

    public Long getParttime() {
      return m_parttime;
    }

    public void setParttime(Long parttime) {
      m_parttime = parttime;
    }
    /**
     * Stored as given; nothing in the row compares it with workedH.
     */
    private BigDecimal m_plannedWorkHours;

    public BigDecimal getPlannedWorkHours() {
      return m_plannedWorkHours;
    }

    public void setPlannedWorkHours(BigDecimal plannedWorkHours) {
      m_plannedWorkHours = plannedWorkHours;
    }
    /**
     * A Uid code value, stored without any check against a code set.
     */
    private Uid m_salaryType;

    public Uid getSalaryType() {
      return m_salaryType;
    }

    public void setSalaryType(Uid salaryType) {
      m_salaryType = salaryType;
    }
    private BigDecimal m_shortAbsence;

    public BigDecimal getShortAbsence() {
      return m_shortAbsence;
    }

    public void setShortAbsence(BigDecimal shortAbsence) {
      m_shortAbsence = shortAbsence;
    }
    private BigDecimal m_unpaidVacation;

    public BigDecimal getUnpaidVacation() {
      return m_unpaidVacation;
    }

    public void setUnpaidVacation(BigDecimal unpaidVacation) {
      m_unpaidVacation = unpaidVacation;
    }
    private BigDecimal m_vacationsUsed;

    public BigDecimal getVacationsUsed() {
      return m_vacationsUsed;
    }

    public void setVacationsUsed(BigDecimal vacationsUsed) {
      m_vacationsUsed = vacationsUsed;
    }
    private BigDecimal m_workedH;

    public BigDecimal getWorkedH() {
      return m_workedH;
    }

    public void setWorkedH(BigDecimal workedH) {
      m_workedH = workedH;
    }
  }
}
