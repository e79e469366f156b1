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
  }
}
