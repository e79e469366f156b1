package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCampaignTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCampaignTableRowData addRow() {
    return (AbstractCampaignTableRowData) super.addRow();
  }

  @Override
  public AbstractCampaignTableRowData addRow(int rowState) {
    return (AbstractCampaignTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCampaignTableRowData[] getRows() {
    return (AbstractCampaignTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCampaignTableRowData rowAt(int index) {
    return (AbstractCampaignTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCampaignTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
