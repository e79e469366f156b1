/*
 * Concrete activity analysis payload whose rows add a type, planned hours, total hours and three
 * hours values to the shared business, name, project manager and status columns. createRow builds
 * NotBillableActivityAnalysisTableRowData and getRowType reports that class. The other overrides
 * narrow addRow, getRows and rowAt to it. Unlike the billable rows, these carry no price, rate,
 * turnover or end date columns.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class NotBillableActivityAnalysisTablePageData extends AbstractActivityAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotBillableActivityAnalysisTableRowData addRow() {
    return (NotBillableActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public NotBillableActivityAnalysisTableRowData addRow(int rowState) {
    return (NotBillableActivityAnalysisTableRowData) super.addRow(rowState);
  }

  /**
   * If another row class is returned here, getRowType and the four casting overrides must follow,
   * or they throw ClassCastException.
   */
  @Override
  public NotBillableActivityAnalysisTableRowData createRow() {
    return new NotBillableActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotBillableActivityAnalysisTableRowData.class;
  }

  @Override
  public NotBillableActivityAnalysisTableRowData[] getRows() {
    return (NotBillableActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public NotBillableActivityAnalysisTableRowData rowAt(int index) {
    return (NotBillableActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class NotBillableActivityAnalysisTableRowData extends AbstractActivityAnalysisTablePageData.AbstractActivityAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * All six added columns are typed Object. Nothing here sums hours, hours2 and hours3 into
     * totalHours or compares any of them with plannedHours.
     */
    private Object m_type;

    public Object getType() {
      return m_type;
    }

    public void setType(Object type) {
      m_type = type;
    }

    private Object m_plannedHours;

    public Object getPlannedHours() {
      return m_plannedHours;
    }

    public void setPlannedHours(Object plannedHours) {
      m_plannedHours = plannedHours;
    }

    private Object m_totalHours;

    public Object getTotalHours() {
      return m_totalHours;
    }

    public void setTotalHours(Object totalHours) {
      m_totalHours = totalHours;
    }

    private Object m_hours;

    public Object getHours() {
      return m_hours;
    }

    public void setHours(Object hours) {
      m_hours = hours;
    }

    private Object m_hours2;

    public Object getHours2() {
      return m_hours2;
    }

    public void setHours2(Object hours2) {
      m_hours2 = hours2;
    }

    private Object m_hours3;

    public Object getHours3() {
      return m_hours3;
    }

    public void setHours3(Object hours3) {
      m_hours3 = hours3;
    }
  }
}
