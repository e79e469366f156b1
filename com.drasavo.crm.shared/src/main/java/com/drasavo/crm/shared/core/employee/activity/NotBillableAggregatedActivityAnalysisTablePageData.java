/*
 * Carries rows of the aggregated not-billable activity analysis table between tiers. The overrides
 * narrow the base table page data's row methods to the nested row type. Each row holds a grouping
 * value, planned and total hours and three further hour figures, all typed Object.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class NotBillableAggregatedActivityAnalysisTablePageData extends AbstractActivityAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The base builds the new row with createRow, which returns this row type, so the cast holds.
   */
  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData addRow() {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData addRow(int rowState) {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData createRow() {
    return new NotBillableAggregatedActivityAnalysisTableRowData();
  }

  /**
   * The base uses this class to type the array that getRows returns. Changing it without changing
   * createRow breaks the casts in getRows and rowAt.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotBillableAggregatedActivityAnalysisTableRowData.class;
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData[] getRows() {
    return (NotBillableAggregatedActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData rowAt(int index) {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.rowAt(index);
  }

  /**
   * Every column is typed Object, so any value, including null, is accepted, and readers must cast
   * values themselves.
   */
  public static class NotBillableAggregatedActivityAnalysisTableRowData extends AbstractActivityAnalysisTablePageData.AbstractActivityAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    private Object m_grouping;

    public Object getGrouping() {
      return m_grouping;
    }

    public void setGrouping(Object grouping) {
      m_grouping = grouping;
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
