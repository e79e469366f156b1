/*
 * Table page data of code rows: every row created, added or read through this class is a
 * CodeTableRowData, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Code table page.
 */
public class CodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CodeTableRowData addRow() {
    return (CodeTableRowData) super.addRow();
  }

  @Override
  public CodeTableRowData addRow(int rowState) {
    return (CodeTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must agree on CodeTableRowData. The casts in addRow, getRows and
   * rowAt depend on the base class building its rows and row arrays from them, and would throw
   * ClassCastException otherwise.
   */
  @Override
  public CodeTableRowData createRow() {
    return new CodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CodeTableRowData.class;
  }

  @Override
  public CodeTableRowData[] getRows() {
    return (CodeTableRowData[]) super.getRows();
  }

  @Override
  public CodeTableRowData rowAt(int index) {
    return (CodeTableRowData) super.rowAt(index);
  }

  public static class CodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    /**
     * Held as Object so any value type fits; readers must check its type before use.
     */
    private Object m_valueNumberSmart;

    public Object getValueNumberSmart() {
      return m_valueNumberSmart;
    }

    public void setValueNumberSmart(Object valueNumberSmart) {
      m_valueNumberSmart = valueNumberSmart;
    }
  }
}
