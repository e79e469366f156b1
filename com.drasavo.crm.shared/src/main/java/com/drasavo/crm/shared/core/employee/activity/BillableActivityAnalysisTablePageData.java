/*
 * Concrete activity analysis payload whose rows extend the shared business, name, project manager
 * and status columns with sixteen more: a type, a net price, a turnover, three hourly rates, three
 * hours and turnover pairs, an end date, and initial, planned and predicted hours. createRow and
 * getRowType both name BillableActivityAnalysisTableRowData, and the other overrides only narrow
 * the inherited row accessors to it. Rows are plain mutable holders, and nothing here computes or
 * validates their values.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BillableActivityAnalysisTablePageData extends AbstractActivityAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BillableActivityAnalysisTableRowData addRow() {
    return (BillableActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public BillableActivityAnalysisTableRowData addRow(int rowState) {
    return (BillableActivityAnalysisTableRowData) super.addRow(rowState);
  }

  /**
   * This must stay in step with getRowType, since addRow, addRow(int), getRows and rowAt all cast
   * to BillableActivityAnalysisTableRowData.
   */
  @Override
  public BillableActivityAnalysisTableRowData createRow() {
    return new BillableActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BillableActivityAnalysisTableRowData.class;
  }

  @Override
  public BillableActivityAnalysisTableRowData[] getRows() {
    return (BillableActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public BillableActivityAnalysisTableRowData rowAt(int index) {
    return (BillableActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class BillableActivityAnalysisTableRowData extends AbstractActivityAnalysisTablePageData.AbstractActivityAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every added column is typed Object, so the row keeps whatever the filling code supplies and
     * readers must know the real type and cast to it.
     */
    private Object m_type;

    public Object getType() {
      return m_type;
    }

    public void setType(Object type) {
      m_type = type;
    }

    private Object m_netPrice;

    public Object getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(Object netPrice) {
      m_netPrice = netPrice;
    }

    /**
     * This unsuffixed turnover is a separate column from turnover2, turnover3 and turnover4 below.
     * Nothing ties it to netPrice or to any of those.
     */
    private Object m_turnover;

    public Object getTurnover() {
      return m_turnover;
    }

    public void setTurnover(Object turnover) {
      m_turnover = turnover;
    }

    /**
     * There are three separate hourly rate columns, and nothing relates them to each other, to
     * netPrice or to the hours columns.
     */
    private Object m_hourlyRateBillable;

    public Object getHourlyRateBillable() {
      return m_hourlyRateBillable;
    }

    public void setHourlyRateBillable(Object hourlyRateBillable) {
      m_hourlyRateBillable = hourlyRateBillable;
    }

    private Object m_hourlyRatePlanned;

    public Object getHourlyRatePlanned() {
      return m_hourlyRatePlanned;
    }

    public void setHourlyRatePlanned(Object hourlyRatePlanned) {
      m_hourlyRatePlanned = hourlyRatePlanned;
    }

    private Object m_hourlyRatePredicted;

    public Object getHourlyRatePredicted() {
      return m_hourlyRatePredicted;
    }

    public void setHourlyRatePredicted(Object hourlyRatePredicted) {
      m_hourlyRatePredicted = hourlyRatePredicted;
    }

    /**
     * The hours and turnover2 to turnover4 names match those in AllActivityAnalysisTableRowData,
     * but they are declared again here because both rows extend only the common base.
     */
    private Object m_hours;

    public Object getHours() {
      return m_hours;
    }

    public void setHours(Object hours) {
      m_hours = hours;
    }

    private Object m_turnover2;

    public Object getTurnover2() {
      return m_turnover2;
    }

    public void setTurnover2(Object turnover2) {
      m_turnover2 = turnover2;
    }

    private Object m_hours2;

    public Object getHours2() {
      return m_hours2;
    }

    public void setHours2(Object hours2) {
      m_hours2 = hours2;
    }

    private Object m_turnover3;

    public Object getTurnover3() {
      return m_turnover3;
    }

    public void setTurnover3(Object turnover3) {
      m_turnover3 = turnover3;
    }

    private Object m_hours3;

    public Object getHours3() {
      return m_hours3;
    }

    public void setHours3(Object hours3) {
      m_hours3 = hours3;
    }

    private Object m_turnover4;

    public Object getTurnover4() {
      return m_turnover4;
    }

    public void setTurnover4(Object turnover4) {
      m_turnover4 = turnover4;
    }

    /**
     * endDate is an Object rather than a Date, so date handling is left to the code that fills and
     * reads the row.
     */
    private Object m_endDate;

    public Object getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Object endDate) {
      m_endDate = endDate;
    }

    /**
     * Initial, planned and predicted hours are kept apart from hours, hours2 and hours3, and no
     * totals or differences are derived from them here.
     */
    private Object m_hoursInitial;

    public Object getHoursInitial() {
      return m_hoursInitial;
    }

    public void setHoursInitial(Object hoursInitial) {
      m_hoursInitial = hoursInitial;
    }

    private Object m_hoursPlanned;

    public Object getHoursPlanned() {
      return m_hoursPlanned;
    }

    public void setHoursPlanned(Object hoursPlanned) {
      m_hoursPlanned = hoursPlanned;
    }

    private Object m_hoursPredicted;

    public Object getHoursPredicted() {
      return m_hoursPredicted;
    }

    public void setHoursPredicted(Object hoursPredicted) {
      m_hoursPredicted = hoursPredicted;
    }
  }
}
