package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the CustomTableCode table page.
 */
public class CustomTableCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomTableCodeTableRowData addRow() {
    return (CustomTableCodeTableRowData) super.addRow();
  }

  @Override
  public CustomTableCodeTableRowData addRow(int rowState) {
    return (CustomTableCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomTableCodeTableRowData createRow() {
    return new CustomTableCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomTableCodeTableRowData.class;
  }

  @Override
  public CustomTableCodeTableRowData[] getRows() {
    return (CustomTableCodeTableRowData[]) super.getRows();
  }

  @Override
  public CustomTableCodeTableRowData rowAt(int index) {
    return (CustomTableCodeTableRowData) super.rowAt(index);
  }

  public static class CustomTableCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }
  }
}
