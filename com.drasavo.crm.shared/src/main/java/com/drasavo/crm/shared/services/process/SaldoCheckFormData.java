/*
 * Carries a two-column table of accounts and outstanding balances, plus a free-text Notes field.
 * The typed row accessors read and write cells through the AbstractTableFieldData internals. The
 * generic getValueAt and setValueAt route by column index to those same accessors, so both paths
 * touch the same cells.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class SaldoCheckFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SaldoTable getSaldoTable() {
    return getFieldByClass(SaldoTable.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class SaldoTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Reports two columns, matching getValueAt and setValueAt, which handle exactly the indices 0
     * and 1.
     */
    @Override
    public int getColumnCount() {
      return 2;
    }

    public String getAccount(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setAccount(int row, String account) {
      setValueInternal(row, 0, account);
    }

    public Double getOutstandingBalance(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setOutstandingBalance(int row, Double outstandingBalance) {
      setValueInternal(row, 1, outstandingBalance);
    }

    /**
     * Any other column yields null; for example, getValueAt(2, 5) returns null rather than
     * throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAccount(row);
        case 1:
          return getOutstandingBalance(row);
        default:
          return null;
      }
    }

    /**
     * Values are cast to the column type, so passing an Integer for column 1 throws
     * ClassCastException rather than IllegalArgumentException; writes to unknown columns are
     * ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAccount(row, (String) value);
          break;
        case 1:
          setOutstandingBalance(row, (Double) value);
          break;
        default:
          break;
      }
    }
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
