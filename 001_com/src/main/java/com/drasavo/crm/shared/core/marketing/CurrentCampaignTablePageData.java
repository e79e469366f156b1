package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CurrentCampaignTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CurrentCampaignTableRowData addRow() {
    return (CurrentCampaignTableRowData) super.addRow();
  }

  @Override
  public CurrentCampaignTableRowData addRow(int rowState) {
    return (CurrentCampaignTableRowData) super.addRow(rowState);
  }

  @Override
  public CurrentCampaignTableRowData createRow() {
    return new CurrentCampaignTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CurrentCampaignTableRowData.class;
  }

  @Override
  public CurrentCampaignTableRowData[] getRows() {
    return (CurrentCampaignTableRowData[]) super.getRows();
  }

  @Override
  public CurrentCampaignTableRowData rowAt(int index) {
    return (CurrentCampaignTableRowData) super.rowAt(index);
  }

  public static class CurrentCampaignTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ActionOutputType m_outputType;

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
  }
}
