/*
 * Campaign table page data that narrows the inherited row accessors to CampaignTableRowData by
 * casting the superclass results. The casts hold because createRow and getRowType both name that
 * row class.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignTablePageData extends AbstractCampaignTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignTableRowData addRow() {
    return (CampaignTableRowData) super.addRow();
  }

  @Override
  public CampaignTableRowData addRow(int rowState) {
    return (CampaignTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignTableRowData createRow() {
    return new CampaignTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignTableRowData.class;
  }

  @Override
  public CampaignTableRowData[] getRows() {
    return (CampaignTableRowData[]) super.getRows();
  }

  @Override
  public CampaignTableRowData rowAt(int index) {
    return (CampaignTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns of its own, so every row property comes from AbstractCampaignTableRowData.
   */
  public static class CampaignTableRowData extends AbstractCampaignTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
