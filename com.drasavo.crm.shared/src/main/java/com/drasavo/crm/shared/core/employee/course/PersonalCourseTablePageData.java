/*
 * Table page data for personal course rows: each method hands off to the inherited row store and
 * narrows its result to PersonalCourseTableRowData, which extends the shared course row with a
 * registration value and two employee keys.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonalCourseTablePageData extends AbstractCourseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalCourseTableRowData addRow() {
    return (PersonalCourseTableRowData) super.addRow();
  }

  @Override
  public PersonalCourseTableRowData addRow(int rowState) {
    return (PersonalCourseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalCourseTableRowData createRow() {
    return new PersonalCourseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Matches the class created in createRow; the casts in getRows and rowAt fail with
    // ClassCastException if the two ever differ.
    return PersonalCourseTableRowData.class;
  }

  @Override
  public PersonalCourseTableRowData[] getRows() {
    return (PersonalCourseTableRowData[]) super.getRows();
  }

  @Override
  public PersonalCourseTableRowData rowAt(int index) {
    return (PersonalCourseTableRowData) super.rowAt(index);
  }

  public static class PersonalCourseTableRowData extends AbstractCourseTablePageData.AbstractCourseTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Declared as Object, so any value may be stored here and readers must check its runtime type
     * before use.
     */
    private Object m_registered;

    public Object getRegistered() {
      return m_registered;
    }

    public void setRegistered(Object registered) {
      m_registered = registered;
    }

    /**
     * m_approved and m_confirmed each hold an EmployeeKey and stay null until their setters run;
     * nothing links one to the other.
     */
    private EmployeeKey m_approved;

    public EmployeeKey getApproved() {
      return m_approved;
    }

    public void setApproved(EmployeeKey approved) {
      m_approved = approved;
    }

    private EmployeeKey m_confirmed;

    public EmployeeKey getConfirmed() {
      return m_confirmed;
    }

    public void setConfirmed(EmployeeKey confirmed) {
      m_confirmed = confirmed;
    }
  }
}
