package com.drasavo.crm.shared.core.common.consistency;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the ClientPreferenceDetail table page.
 */
public class ClientPreferenceDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ClientPreferenceDetailTableRowData addRow() {
    return (ClientPreferenceDetailTableRowData) super.addRow();
  }

  @Override
  public ClientPreferenceDetailTableRowData addRow(int rowState) {
    return (ClientPreferenceDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public ClientPreferenceDetailTableRowData createRow() {
    return new ClientPreferenceDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ClientPreferenceDetailTableRowData.class;
  }

  @Override
  public ClientPreferenceDetailTableRowData[] getRows() {
    return (ClientPreferenceDetailTableRowData[]) super.getRows();
  }

  @Override
  public ClientPreferenceDetailTableRowData rowAt(int index) {
    return (ClientPreferenceDetailTableRowData) super.rowAt(index);
  }

  public static class ClientPreferenceDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
