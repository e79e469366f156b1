/*
 * Table page data for a per-person report. Each row holds a person value and twelve figures
 * covering illness, accident, course and overtime, in three variants each. Unlike the month and
 * week-day rows, every field here is typed Object, so callers must know or check what is stored.
 * createRow and getRowType both name PersonTqmReportTableRowData, and the casting overrides of
 * addRow, getRows and rowAt depend on that.
 */
package com.drasavo.crm.shared.core.employee.tqm;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonTqmReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Adds one row through the superclass and narrows it; the cast throws ClassCastException if
   * createRow is changed to build another type.
   */
  @Override
  public PersonTqmReportTableRowData addRow() {
    return (PersonTqmReportTableRowData) super.addRow();
  }

  /**
   * Works like addRow, but passes the given row state through to the superclass unchanged.
   */
  @Override
  public PersonTqmReportTableRowData addRow(int rowState) {
    return (PersonTqmReportTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonTqmReportTableRowData createRow() {
    return new PersonTqmReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonTqmReportTableRowData.class;
  }

  /**
   * The array cast needs the runtime array to be of this row class, so getRowType must keep
   * returning it.
   */
  @Override
  public PersonTqmReportTableRowData[] getRows() {
    return (PersonTqmReportTableRowData[]) super.getRows();
  }

  @Override
  public PersonTqmReportTableRowData rowAt(int index) {
    return (PersonTqmReportTableRowData) super.rowAt(index);
  }

  public static class PersonTqmReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Person reference for the row; it is typed Object, so any value is accepted and none is
     * checked.
     */
    private Object m_person;

    public Object getPerson() {
      return m_person;
    }

    public void setPerson(Object person) {
      m_person = person;
    }

    /**
     * Illness has three parallel fields with no rule linking them; the accident, course and
     * overtime groups below repeat this layout.
     */
    private Object m_illness;

    public Object getIllness() {
      return m_illness;
    }

    public void setIllness(Object illness) {
      m_illness = illness;
    }

    private Object m_illness2;

    public Object getIllness2() {
      return m_illness2;
    }

    public void setIllness2(Object illness2) {
      m_illness2 = illness2;
    }

    private Object m_illness3;

    public Object getIllness3() {
      return m_illness3;
    }

    public void setIllness3(Object illness3) {
      m_illness3 = illness3;
    }

    private Object m_accident;

    public Object getAccident() {
      return m_accident;
    }

    public void setAccident(Object accident) {
      m_accident = accident;
    }

    private Object m_accident2;

    public Object getAccident2() {
      return m_accident2;
    }

    public void setAccident2(Object accident2) {
      m_accident2 = accident2;
    }

    private Object m_accident3;

    public Object getAccident3() {
      return m_accident3;
    }

    public void setAccident3(Object accident3) {
      m_accident3 = accident3;
    }

    private Object m_course;

    public Object getCourse() {
      return m_course;
    }

    public void setCourse(Object course) {
      m_course = course;
    }

    private Object m_course2;

    public Object getCourse2() {
      return m_course2;
    }

    public void setCourse2(Object course2) {
      m_course2 = course2;
    }

    private Object m_course3;

    public Object getCourse3() {
      return m_course3;
    }

    public void setCourse3(Object course3) {
      m_course3 = course3;
    }

    /**
     * Overtime appears only in this per-person row, not in the month or week-day rows.
     */
    private Object m_overtime;

    public Object getOvertime() {
      return m_overtime;
    }

    public void setOvertime(Object overtime) {
      m_overtime = overtime;
    }

    private Object m_overtime2;

    public Object getOvertime2() {
      return m_overtime2;
    }

    public void setOvertime2(Object overtime2) {
      m_overtime2 = overtime2;
    }

    private Object m_overtime3;

    public Object getOvertime3() {
      return m_overtime3;
    }

    public void setOvertime3(Object overtime3) {
      m_overtime3 = overtime3;
    }
  }
}
