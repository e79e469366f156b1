/*
 * Table page data for a report grouped by week day. Each row carries a week-day label, a sort
 * number and nine BigDecimal figures for accident, course and illness, in three variants each. The
 * typed overrides narrow superclass results to WeekDayTqmReportTableRowData; this holds because
 * createRow and getRowType both return that class.
 */
package com.drasavo.crm.shared.core.employee.tqm;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class WeekDayTqmReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Narrows the row the superclass appends; if createRow built another class, this cast would
   * fail.
   */
  @Override
  public WeekDayTqmReportTableRowData addRow() {
    return (WeekDayTqmReportTableRowData) super.addRow();
  }

  @Override
  public WeekDayTqmReportTableRowData addRow(int rowState) {
    return (WeekDayTqmReportTableRowData) super.addRow(rowState);
  }

  @Override
  public WeekDayTqmReportTableRowData createRow() {
    return new WeekDayTqmReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return WeekDayTqmReportTableRowData.class;
  }

  /**
   * An array cast works only when the runtime array is of this row class, so getRowType and
   * createRow must name the same type.
   */
  @Override
  public WeekDayTqmReportTableRowData[] getRows() {
    return (WeekDayTqmReportTableRowData[]) super.getRows();
  }

  @Override
  public WeekDayTqmReportTableRowData rowAt(int index) {
    return (WeekDayTqmReportTableRowData) super.rowAt(index);
  }

  public static class WeekDayTqmReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Week-day label stored as free text; nothing checks it against a fixed set of names, so only
     * the numeric sort value can give a defined order.
     */
    private String m_weekDay;

    /**
     * Numeric sort key; it is a boxed Long, so rows without a value hold null.
     */
    private Long m_sort;

    public Long getSort() {
      return m_sort;
    }

    public void setSort(Long sort) {
      m_sort = sort;
    }

    public String getWeekDay() {
      return m_weekDay;
    }

    public void setWeekDay(String weekDay) {
      m_weekDay = weekDay;
    }
    /**
     * Accident, course and illness each have three independent decimal fields; nothing here
     * derives one from another or defaults them to zero.
     */
    private BigDecimal m_accident;

    public BigDecimal getAccident() {
      return m_accident;
    }

    public void setAccident(BigDecimal accident) {
      m_accident = accident;
    }
    private BigDecimal m_accident2;

    public BigDecimal getAccident2() {
      return m_accident2;
    }

    public void setAccident2(BigDecimal accident2) {
      m_accident2 = accident2;
    }
    private BigDecimal m_accident3;

    public BigDecimal getAccident3() {
      return m_accident3;
    }

    public void setAccident3(BigDecimal accident3) {
      m_accident3 = accident3;
    }
    private BigDecimal m_course;

    public BigDecimal getCourse() {
      return m_course;
    }

    public void setCourse(BigDecimal course) {
      m_course = course;
    }
    private BigDecimal m_course2;

    public BigDecimal getCourse2() {
      return m_course2;
    }

    public void setCourse2(BigDecimal course2) {
      m_course2 = course2;
    }
    private BigDecimal m_course3;

    public BigDecimal getCourse3() {
      return m_course3;
    }

    public void setCourse3(BigDecimal course3) {
      m_course3 = course3;
    }
    private BigDecimal m_illness;

    public BigDecimal getIllness() {
      return m_illness;
    }

    public void setIllness(BigDecimal illness) {
      m_illness = illness;
    }
    private BigDecimal m_illness2;

    public BigDecimal getIllness2() {
      return m_illness2;
    }

    public void setIllness2(BigDecimal illness2) {
      m_illness2 = illness2;
    }
    private BigDecimal m_illness3;

    public BigDecimal getIllness3() {
      return m_illness3;
    }

    public void setIllness3(BigDecimal illness3) {
      m_illness3 = illness3;
    }
  }
}
