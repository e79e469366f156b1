/*
 * Carries the rows of a monthly timesheet table in which each row holds an employee, a company, a
 * month, an employee month key and a set of hour figures for work, overtime, vacation and kinds of
 * absence. The typed overrides narrow the base row methods to the nested row type, and their casts
 * rely on createRow and getRowType naming that same type. Rows are plain holders: no field is
 * computed or checked here, so any sum or relation between the figures has to be kept by whoever
 * fills the row.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.math.BigDecimal;
import java.util.Date;

public class MonthlyTimesheetUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthlyTimesheetUserTableRowData addRow() {
    return (MonthlyTimesheetUserTableRowData) super.addRow();
  }

  @Override
  public MonthlyTimesheetUserTableRowData addRow(int rowState) {
    return (MonthlyTimesheetUserTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthlyTimesheetUserTableRowData createRow() {
    return new MonthlyTimesheetUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthlyTimesheetUserTableRowData.class;
  }

  @Override
  public MonthlyTimesheetUserTableRowData[] getRows() {
    return (MonthlyTimesheetUserTableRowData[]) super.getRows();
  }

  @Override
  public MonthlyTimesheetUserTableRowData rowAt(int index) {
    return (MonthlyTimesheetUserTableRowData) super.rowAt(index);
  }

  /**
   * Every field is an object type that starts as null, so readers must treat null as not filled
   * rather than as zero.
   */
  public static class MonthlyTimesheetUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The hour figures such as this one are BigDecimal, which keeps fractional values exact; only
     * parttime and submitted are whole numbers held as Long.
     */
    private BigDecimal m_accident;

    public BigDecimal getAccident() {
      return m_accident;
    }

    public void setAccident(BigDecimal accident) {
      m_accident = accident;
    }
    /**
     * Company of the row, kept as a typed key rather than a raw id.
     */
    private CompanyKey m_company;

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
    }
    private BigDecimal m_course;

    public BigDecimal getCourse() {
      return m_course;
    }

    public void setCourse(BigDecimal course) {
      m_course = course;
    }
    private EmployeeKey m_employee;

    public EmployeeKey getEmployee() {
      return m_employee;
    }

    public void setEmployee(EmployeeKey employee) {
      m_employee = employee;
    }
    /**
     * This key is stored beside the separate employee and month fields, and nothing here keeps
     * them in step, so whoever fills a row must set all three consistently.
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
    private Date m_month;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    /**
     * overtimeMonth, overtimeSince11, overtimeYear and positiveOvertime are independent fields;
     * none is derived from another in this class, so setting one leaves the others unchanged.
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
    private BigDecimal m_overtimeSince11;

    public BigDecimal getOvertimeSince11() {
      return m_overtimeSince11;
    }

    public void setOvertimeSince11(BigDecimal overtimeSince11) {
      m_overtimeSince11 = overtimeSince11;
    }
    private BigDecimal m_overtimeYear;

    public BigDecimal getOvertimeYear() {
      return m_overtimeYear;
    }

    public void setOvertimeYear(BigDecimal overtimeYear) {
      m_overtimeYear = overtimeYear;
    }
    /**
     * Part time is a whole number held as Long, unlike the decimal hour fields around it.
     */
    private Long m_parttime;

    public Long getParttime() {
      return m_parttime;
    }

    public void setParttime(Long parttime) {
      m_parttime = parttime;
    }
    private BigDecimal m_positiveOvertime;

    public BigDecimal getPositiveOvertime() {
      return m_positiveOvertime;
    }

    public void setPositiveOvertime(BigDecimal positiveOvertime) {
      m_positiveOvertime = positiveOvertime;
    }
    /**
     * Salary type is held as a Uid code value, not as text.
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
    /**
     * Submitted is a Long, not a flag, so null, zero and larger values are all possible.
     */
    private Long m_submitted;

    public Long getSubmitted() {
      return m_submitted;
    }

    public void setSubmitted(Long submitted) {
      m_submitted = submitted;
    }
    private BigDecimal m_unpaidVacation;

    public BigDecimal getUnpaidVacation() {
      return m_unpaidVacation;
    }

    public void setUnpaidVacation(BigDecimal unpaidVacation) {
      m_unpaidVacation = unpaidVacation;
    }
    /**
     * vacationMonth and vacationYear are separate values; the row does not add monthly figures
     * into the yearly one.
     */
    private BigDecimal m_vacationMonth;

    public BigDecimal getVacationMonth() {
      return m_vacationMonth;
    }

    public void setVacationMonth(BigDecimal vacationMonth) {
      m_vacationMonth = vacationMonth;
    }
    private BigDecimal m_vacationYear;

    public BigDecimal getVacationYear() {
      return m_vacationYear;
    }

    public void setVacationYear(BigDecimal vacationYear) {
      m_vacationYear = vacationYear;
    }
    /**
     * Worked hours are kept apart from the absence fields such as illness, military and accident,
     * and no total of them is formed in the row.
     */
    private BigDecimal m_workedMonth;

    public BigDecimal getWorkedMonth() {
      return m_workedMonth;
    }

    public void setWorkedMonth(BigDecimal workedMonth) {
      m_workedMonth = workedMonth;
    }
  }
}
