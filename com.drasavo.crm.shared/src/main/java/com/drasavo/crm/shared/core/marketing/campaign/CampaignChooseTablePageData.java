/*
 * Page data for a campaign choice table that uses the general campaign row columns without
 * additions. It supplies createRow and getRowType, which AbstractCampaignTablePageData leaves
 * open. Both must name CampaignChooseTableRowData for the inherited addRow, getRows and rowAt
 * casts to hold.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignChooseTablePageData extends AbstractCampaignTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignChooseTableRowData addRow() {
    return (CampaignChooseTableRowData) super.addRow();
  }

  @Override
  public CampaignChooseTableRowData addRow(int rowState) {
    return (CampaignChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignChooseTableRowData createRow() {
    return new CampaignChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignChooseTableRowData.class;
  }

  @Override
  public CampaignChooseTableRowData[] getRows() {
    return (CampaignChooseTableRowData[]) super.getRows();
  }

  @Override
  public CampaignChooseTableRowData rowAt(int index) {
    return (CampaignChooseTableRowData) super.rowAt(index);
  }

  public static class CampaignChooseTableRowData extends AbstractCampaignTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
