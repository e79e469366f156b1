/*
 * Holds form data for a page field whose only child is a table with no columns; getTable looks up
 * that table data by its class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class AbstractPageFieldData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1;

  public Table getTable() {
    return getFieldByClass(Table.class);
  }

  public class Table extends AbstractTableFieldData {
    private static final long serialVersionUID = 1;

    /**
     * Zero columns, so getValueAt returns null and setValueAt ignores the value for any row or
     * column.
     */
    public int getColumnCount() {
      return 0;
    }

    public Object getValueAt(int row, int column) {
      switch (column) {
        default:
          return null;
      }
    }

    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        default:
          break;
      }
    }
  }
}
