package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CampaignCommunicationAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignCommunicationAnalysisTableRowData addRow() {
    return (CampaignCommunicationAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData addRow(int rowState) {
    return (CampaignCommunicationAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData createRow() {
    return new CampaignCommunicationAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignCommunicationAnalysisTableRowData.class;
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData[] getRows() {
    return (CampaignCommunicationAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData rowAt(int index) {
    return (CampaignCommunicationAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignCommunicationAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
