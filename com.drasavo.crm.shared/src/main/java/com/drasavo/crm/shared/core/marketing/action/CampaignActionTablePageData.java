/*
 * Table page data for the actions of a campaign. createRow supplies the row class, and the other
 * overrides only cast the superclass results to it. Those casts hold only while rows are created
 * through createRow.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignActionTablePageData extends AbstractActionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignActionTableRowData addRow() {
    return (CampaignActionTableRowData) super.addRow();
  }

  @Override
  public CampaignActionTableRowData addRow(int rowState) {
    return (CampaignActionTableRowData) super.addRow(rowState);
  }

  /**
   * Rows built here carry only the common action columns of AbstractActionTableRowData.
   */
  @Override
  public CampaignActionTableRowData createRow() {
    return new CampaignActionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignActionTableRowData.class;
  }

  @Override
  public CampaignActionTableRowData[] getRows() {
    return (CampaignActionTableRowData[]) super.getRows();
  }

  @Override
  public CampaignActionTableRowData rowAt(int index) {
    return (CampaignActionTableRowData) super.rowAt(index);
  }

  /**
   * Row type with no columns of its own; it exists so the campaign page has its own row class.
   */
  public static class CampaignActionTableRowData extends AbstractActionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
