/*
 * Concrete activity analysis table payload whose rows add three hours values and three turnover
 * values to the shared business, name, project manager and status columns. createRow builds
 * AllActivityAnalysisTableRowData and getRowType reports the same class. The remaining overrides
 * narrow addRow, getRows and rowAt to that row type, so callers reach the added columns without
 * casting.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllActivityAnalysisTablePageData extends AbstractActivityAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllActivityAnalysisTableRowData addRow() {
    return (AllActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public AllActivityAnalysisTableRowData addRow(int rowState) {
    return (AllActivityAnalysisTableRowData) super.addRow(rowState);
  }

  /**
   * If the row class here changes, getRowType and the casts in both addRow methods, getRows and
   * rowAt must change with it.
   */
  @Override
  public AllActivityAnalysisTableRowData createRow() {
    return new AllActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllActivityAnalysisTableRowData.class;
  }

  @Override
  public AllActivityAnalysisTableRowData[] getRows() {
    return (AllActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AllActivityAnalysisTableRowData rowAt(int index) {
    return (AllActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class AllActivityAnalysisTableRowData extends AbstractActivityAnalysisTablePageData.AbstractActivityAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The added columns are typed Object and independent of each other. The suffixes do not line
     * up: hours has no number while turnover starts at 2, so match column names one by one when
     * mapping them.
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
  }
}
