/*
 * Table data for the client preference type overview, one row per type, which the page service
 * describes as the all placeholder, the unknown placeholder and each standard type. The row
 * methods are narrowed to the row class, which relies on createRow and getRowType naming it.
 */
package com.drasavo.crm.shared.core.common.consistency;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the ClientPreference table page.
 */
public class ClientPreferenceTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ClientPreferenceTableRowData addRow() {
    return (ClientPreferenceTableRowData) super.addRow();
  }

  @Override
  public ClientPreferenceTableRowData addRow(int rowState) {
    return (ClientPreferenceTableRowData) super.addRow(rowState);
  }

  @Override
  public ClientPreferenceTableRowData createRow() {
    return new ClientPreferenceTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ClientPreferenceTableRowData.class;
  }

  @Override
  public ClientPreferenceTableRowData[] getRows() {
    return (ClientPreferenceTableRowData[]) super.getRows();
  }

  @Override
  public ClientPreferenceTableRowData rowAt(int index) {
    return (ClientPreferenceTableRowData) super.rowAt(index);
  }

  public static class ClientPreferenceTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Type text of the row, such as a standard type name or the placeholder "<all>".
     */
    private String m_clientPreference;

    public String getClientPreference() {
      return m_clientPreference;
    }

    public void setClientPreference(String clientPreference) {
      m_clientPreference = clientPreference;
    }

    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
  }
}
