/*
 * Form data that carries a table of persons, one row per PersonKey. The table bean narrows the
 * generic row accessors of AbstractTableFieldBeanData by casting their results to the inner row
 * type, and createRow builds that same row type. getPersonDuplicateTable fetches the table from
 * this form by its class.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class PersonDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PersonDuplicateTableRowData addRow() {
      return (PersonDuplicateTableRowData) super.addRow();
    }

    @Override
    public PersonDuplicateTableRowData addRow(int rowState) {
      return (PersonDuplicateTableRowData) super.addRow(rowState);
    }

    /**
     * The row data is a non-static inner class, so each new row is bound to this table instance.
     */
    @Override
    public PersonDuplicateTableRowData createRow() {
      return new PersonDuplicateTableRowData();
    }

    /**
     * Reports the same class that createRow instantiates.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PersonDuplicateTableRowData.class;
    }

    @Override
    public PersonDuplicateTableRowData[] getRows() {
      return (PersonDuplicateTableRowData[]) super.getRows();
    }

    @Override
    public PersonDuplicateTableRowData rowAt(int index) {
      return (PersonDuplicateTableRowData) super.rowAt(index);
    }

    public class PersonDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Key of the person this row stands for; it stays null until setPersonKey is called.
       */
      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }
    }
  }

  public PersonDuplicateTable getPersonDuplicateTable() {
    return getFieldByClass(PersonDuplicateTable.class);
  }
}
