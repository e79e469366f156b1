package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CampaignRecipientTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignRecipientTableRowData addRow() {
    return (CampaignRecipientTableRowData) super.addRow();
  }

  @Override
  public CampaignRecipientTableRowData addRow(int rowState) {
    return (CampaignRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignRecipientTableRowData createRow() {
    return new CampaignRecipientTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignRecipientTableRowData.class;
  }

  @Override
  public CampaignRecipientTableRowData[] getRows() {
    return (CampaignRecipientTableRowData[]) super.getRows();
  }

  @Override
  public CampaignRecipientTableRowData rowAt(int index) {
    return (CampaignRecipientTableRowData) super.rowAt(index);
  }

  public static class CampaignRecipientTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
