package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.common.text.ITranslatableText;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Semaphore table page.
 */
public class SemaphoreTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SemaphoreTableRowData addRow() {
    return (SemaphoreTableRowData) super.addRow();
  }

  @Override
  public SemaphoreTableRowData addRow(int rowState) {
    return (SemaphoreTableRowData) super.addRow(rowState);
  }

  @Override
  public SemaphoreTableRowData createRow() {
    return new SemaphoreTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SemaphoreTableRowData.class;
  }

  @Override
  public SemaphoreTableRowData[] getRows() {
    return (SemaphoreTableRowData[]) super.getRows();
  }

  @Override
  public SemaphoreTableRowData rowAt(int index) {
    return (SemaphoreTableRowData) super.rowAt(index);
  }

  public static class SemaphoreTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ITranslatableText m_name;

    public ITranslatableText getName() {
      return m_name;
    }

    public void setName(ITranslatableText name) {
      m_name = name;
    }
  }
}
