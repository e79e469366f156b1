package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionBusinessAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionBusinessAnalysisTableRowData addRow() {
    return (ActionBusinessAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionBusinessAnalysisTableRowData addRow(int rowState) {
    return (ActionBusinessAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionBusinessAnalysisTableRowData createRow() {
    return new ActionBusinessAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionBusinessAnalysisTableRowData.class;
  }

  @Override
  public ActionBusinessAnalysisTableRowData[] getRows() {
    return (ActionBusinessAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionBusinessAnalysisTableRowData rowAt(int index) {
    return (ActionBusinessAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionBusinessAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

  private Object m_yellow;

  public Object getYellow() {
    return m_yellow;
  }
  private Object m_green;

  public Object getGreen() {
    return m_green;
  }
  private Object m_blue;

  public Object getBlue() {
    return m_blue;
  }
  private Object m_other;

  public Object getOther() {
    return m_other;
  }

  public void setYellow(Integer yellow) {
    m_yellow = yellow;
  }

  public void setGreen(Integer green) {
    m_green = green;
  }

  public void setBlue(Integer blue) {
    m_blue = blue;
  }

  public void setOther(Integer other) {
    m_other = other;
  }
}
}
