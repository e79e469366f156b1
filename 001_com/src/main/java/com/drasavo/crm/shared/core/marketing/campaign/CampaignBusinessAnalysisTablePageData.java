package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CampaignBusinessAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignBusinessAnalysisTableRowData addRow() {
    return (CampaignBusinessAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignBusinessAnalysisTableRowData addRow(int rowState) {
    return (CampaignBusinessAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignBusinessAnalysisTableRowData createRow() {
    return new CampaignBusinessAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignBusinessAnalysisTableRowData.class;
  }

  @Override
  public CampaignBusinessAnalysisTableRowData[] getRows() {
    return (CampaignBusinessAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignBusinessAnalysisTableRowData rowAt(int index) {
    return (CampaignBusinessAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignBusinessAnalysisTableRowData extends AbstractTableRowData {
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
