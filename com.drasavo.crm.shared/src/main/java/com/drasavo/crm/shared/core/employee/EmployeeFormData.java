/*
 * Carries employee form values between client and server. Each nested value field class holds one
 * typed value and is fetched through its getter by class, while the employee key is kept in a
 * plain property. Two table fields hold per-row data. The children rows hold name, birthdate and
 * child benefit period. The history rows hold start and end date, trainee flag, part-time value,
 * salary type and notes. Their overrides narrow the base results to their own row types, which
 * createRow supplies.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.category.CategoryKey;

public class EmployeeFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Held as a plain property, not as field data, so getFieldByClass cannot reach it; it stays null
   * until setEmployeeKey is called.
   */
  private EmployeeKey m_employeeKey;

  /**
   * A whole-number Long, unlike the BigDecimal day and cash fields below, so fractional values
   * cannot be stored here.
   */
  public static class Parttime extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Parttime getParttime() {
    // getFieldByClass returns the instance of the given field data class held by this form data,
    // and every field getter in this class follows the same pattern.
    return getFieldByClass(Parttime.class);
  }

  /**
   * Salary type as a Uid code value; history table rows carry a salary type Uid of their own.
   */
  public static class SalaryType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public SalaryType getSalaryType() {
    return getFieldByClass(SalaryType.class);
  }

  /**
   * Vacation days, course days and course cash use BigDecimal so they can hold fractional amounts.
   */
  public static class VacationDays extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public VacationDays getVacationDays() {
    return getFieldByClass(VacationDays.class);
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

  /**
   * The key is set without any check, so null is accepted and is what getEmployeeKey returns until
   * a key is set.
   */
  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  /**
   * Office is chosen as a company key, while department and category are Uid codes.
   */
  public static class Office extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Office getOffice() {
    return getFieldByClass(Office.class);
  }

  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Category extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  /**
   * Start and end date are plain java.util.Date values, and this class enforces no order between
   * them.
   */
  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public static class EndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public static class WorkingPermit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public WorkingPermit getWorkingPermit() {
    return getFieldByClass(WorkingPermit.class);
  }

  /**
   * Bank details, OASIDINo and notes are free text held as String.
   */
  public static class BankDetails extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BankDetails getBankDetails() {
    return getFieldByClass(BankDetails.class);
  }

  public static class OASIDINo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public OASIDINo getOASIDINo() {
    return getFieldByClass(OASIDINo.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Distinct from the per-child birthdate kept in ChildrenTableRowData.
   */
  public static class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public static class Citizenship extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Citizenship getCitizenship() {
    return getFieldByClass(Citizenship.class);
  }

  public static class CivilStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CivilStatus getCivilStatus() {
    return getFieldByClass(CivilStatus.class);
  }

  /**
   * Links the employee to a person record by PersonKey.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class ChildrenTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChildrenTableRowData addRow() {
      // The cast relies on every row being a ChildrenTableRowData, which createRow supplies.
      return (ChildrenTableRowData) super.addRow();
    }

    @Override
    public ChildrenTableRowData addRow(int rowState) {
      return (ChildrenTableRowData) super.addRow(rowState);
    }

    /**
     * Supplies the concrete row class, and getRowType below must name the same class.
     */
    @Override
    public ChildrenTableRowData createRow() {
      return new ChildrenTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChildrenTableRowData.class;
    }

    @Override
    public ChildrenTableRowData[] getRows() {
      return (ChildrenTableRowData[]) super.getRows();
    }

    @Override
    public ChildrenTableRowData rowAt(int index) {
      return (ChildrenTableRowData) super.rowAt(index);
    }

    /**
     * ChildKey.create maps both null and 0 to null, so a row holding no stored child keeps a null
     * id, and all other fields also start null.
     */
    public static class ChildrenTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * The child benefit period bounds, from and to, are each nullable.
       */
      private Date m_childBenefitTo;
      private Date m_childBenefitFrom;
      private Date m_birthdate;
      private String m_name;
      private ChildKey m_id;

      public void setId(ChildKey id) {
        m_id = id;
      }

      public void setName(String name) {
        m_name = name;
      }

      public void setBirthdate(Date birthdate) {
        m_birthdate = birthdate;
      }

      public void setChildBenefitFrom(Date childBenefitFrom) {
        m_childBenefitFrom = childBenefitFrom;
      }

      public void setChildBenefitTo(Date childBenefitTo) {
        m_childBenefitTo = childBenefitTo;
      }

      public ChildKey getId() {
        return m_id;
      }

      public String getName() {
        return m_name;
      }

      public Date getBirthdate() {
        return m_birthdate;
      }

      public Date getChildBenefitFrom() {
        return m_childBenefitFrom;
      }

      public Date getChildBenefitTo() {
        return m_childBenefitTo;
      }
    }
  }

  /**
   * Returns the children table field data, whose rows are read through getRows or rowAt.
   */
  public ChildrenTable getChildrenTable() {
    return getFieldByClass(ChildrenTable.class);
  }

  public static class HistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public HistoryTableRowData addRow() {
      return (HistoryTableRowData) super.addRow();
    }

    @Override
    public HistoryTableRowData addRow(int rowState) {
      return (HistoryTableRowData) super.addRow(rowState);
    }

    @Override
    public HistoryTableRowData createRow() {
      return new HistoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return HistoryTableRowData.class;
    }

    @Override
    public HistoryTableRowData[] getRows() {
      return (HistoryTableRowData[]) super.getRows();
    }

    @Override
    public HistoryTableRowData rowAt(int index) {
      return (HistoryTableRowData) super.rowAt(index);
    }

    /**
     * Object fields start null, while trainee starts false because it is a primitive boolean.
     * Parttime is a Long, so unlike trainee it can be null.
     */
    public static class HistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private String m_notes;
      private Uid m_salaryType;
      private Long m_parttime;
      /**
       * Being primitive, it defaults to false and can never be null, unlike the other row values.
       */
      private boolean m_trainee;
      private Date m_endDate;
      private Date m_startDate;
      private EmployeeHistoryKey m_id;

      public void setId(EmployeeHistoryKey id) {
        m_id = id;
      }

      public void setStartDate(Date startDate) {
        m_startDate = startDate;
      }

      public void setEndDate(Date endDate) {
        m_endDate = endDate;
      }

      public void setTrainee(boolean trainee) {
        m_trainee = trainee;
      }

      public void setParttime(Long parttime) {
        m_parttime = parttime;
      }

      public void setSalaryType(Uid salaryType) {
        m_salaryType = salaryType;
      }

      public void setNotes(String notes) {
        m_notes = notes;
      }

      public EmployeeHistoryKey getId() {
        return m_id;
      }

      public Date getStartDate() {
        return m_startDate;
      }

      public Date getEndDate() {
        return m_endDate;
      }

      public Long getParttime() {
        return m_parttime;
      }

      public Uid getSalaryType() {
        return m_salaryType;
      }

      public boolean getTrainee() {
        return m_trainee;
      }

      public String getNotes() {
        return m_notes;
      }
    }
  }

  /**
   * Returns the history table field data, found by class like the value fields.
   */
  public HistoryTable getHistoryTable() {
    return getFieldByClass(HistoryTable.class);
  }

  /**
   * Phone number as free text; it is declared after the tables but fetched by class like every
   * other field.
   */
  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }
}
