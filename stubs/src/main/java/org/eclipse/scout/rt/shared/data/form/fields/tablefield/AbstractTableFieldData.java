/*
 * Stand-in for the framework's index-based table field data, written from the project's callers: rows of cells
 * (getColumnCount() wide), each with a row state (AbstractTableRowData.STATUS_*). The type parameter is only carried
 * because callers test "instanceof AbstractTableFieldData<?>".
 */
package org.eclipse.scout.rt.shared.data.form.fields.tablefield;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTableFieldData<T> extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private final List<Object[]> m_rows = new ArrayList<Object[]>();
  private final List<Integer> m_rowStates = new ArrayList<Integer>();

  public abstract int getColumnCount();

  public abstract Object getValueAt(int row, int column);

  public abstract void setValueAt(int row, int column, Object value);

  public int getRowCount() {
    return m_rows.size();
  }

  /**
   * Appends an empty row in state STATUS_INSERTED and returns its index.
   */
  public int addRow() {
    return addRow(AbstractTableRowData.STATUS_INSERTED);
  }

  public int addRow(int rowState) {
    m_rows.add(new Object[getColumnCount()]);
    m_rowStates.add(rowState);
    setValueSet(true);
    return m_rows.size() - 1;
  }

  public void removeRow(int row) {
    m_rows.remove(row);
    m_rowStates.remove(row);
    setValueSet(true);
  }

  public void clearRows() {
    m_rows.clear();
    m_rowStates.clear();
    setValueSet(true);
  }

  public int getRowState(int row) {
    return m_rowStates.get(row);
  }

  public void setRowState(int row, int rowState) {
    m_rowStates.set(row, rowState);
  }

  protected Object getValueInternal(int row, int column) {
    return m_rows.get(row)[column];
  }

  protected void setValueInternal(int row, int column, Object value) {
    m_rows.get(row)[column] = value;
    setValueSet(true);
  }
}
