/*
 * Stand-in for the framework's bean-based table field data, written from the project's callers: rows are beans of
 * getRowType() (created by createRow()), each carrying its row state.
 */
package org.eclipse.scout.rt.shared.data.form.fields.tablefield;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTableFieldBeanData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private final List<AbstractTableRowData> m_rows = new ArrayList<AbstractTableRowData>();

  public abstract AbstractTableRowData createRow();

  public abstract Class<? extends AbstractTableRowData> getRowType();

  public int getRowCount() {
    return m_rows.size();
  }

  /**
   * The rows as an array of getRowType(), so subclasses may cast it to their row type.
   */
  public AbstractTableRowData[] getRows() {
    AbstractTableRowData[] a = (AbstractTableRowData[]) Array.newInstance(getRowType(), m_rows.size());
    return m_rows.toArray(a);
  }

  public void setRows(AbstractTableRowData[] rows) {
    m_rows.clear();
    if (rows != null) {
      for (AbstractTableRowData r : rows) {
        m_rows.add(r);
      }
    }
    setValueSet(true);
  }

  public AbstractTableRowData rowAt(int index) {
    return m_rows.get(index);
  }

  /**
   * Appends a new row in state STATUS_INSERTED.
   */
  public AbstractTableRowData addRow() {
    return addRow(AbstractTableRowData.STATUS_INSERTED);
  }

  public AbstractTableRowData addRow(int rowState) {
    AbstractTableRowData row = createRow();
    row.setRowState(rowState);
    m_rows.add(row);
    setValueSet(true);
    return row;
  }

  public void removeRow(int index) {
    m_rows.remove(index);
    setValueSet(true);
  }

  /**
   * Removes that row (the same instance); does nothing when it is not a row of this table.
   */
  public void removeRow(AbstractTableRowData row) {
    for (int i = 0; i < m_rows.size(); i++) {
      if (m_rows.get(i) == row) {
        removeRow(i);
        return;
      }
    }
  }

  public void clearRows() {
    m_rows.clear();
    setValueSet(true);
  }
}
