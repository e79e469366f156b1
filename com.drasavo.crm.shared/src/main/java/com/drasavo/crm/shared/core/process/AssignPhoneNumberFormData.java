/*
 * Form data for assigning phone numbers, holding a person key, a company key and a table of
 * phone-number rows. Each getter fetches its nested field through getFieldByClass. The table class
 * overrides base methods only to narrow return types to PhoneNumbersTableRowData. createRow and
 * getRowType name that row class to the base. The casts in addRow, getRows and rowAt would throw
 * ClassCastException if the base produced rows or arrays of another type.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AssignPhoneNumberFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public static class PhoneNumbersTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast is needed because the base returns the general row type.
     */
    @Override
    public PhoneNumbersTableRowData addRow() {
      return (PhoneNumbersTableRowData) super.addRow();
    }

    /**
     * rowState is passed to the base unchanged; this class gives its values no meaning.
     */
    @Override
    public PhoneNumbersTableRowData addRow(int rowState) {
      return (PhoneNumbersTableRowData) super.addRow(rowState);
    }

    /**
     * A new row starts with every string null and select false.
     */
    @Override
    public PhoneNumbersTableRowData createRow() {
      return new PhoneNumbersTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PhoneNumbersTableRowData.class;
    }

    @Override
    public PhoneNumbersTableRowData[] getRows() {
      return (PhoneNumbersTableRowData[]) super.getRows();
    }

    @Override
    public PhoneNumbersTableRowData rowAt(int index) {
      return (PhoneNumbersTableRowData) super.rowAt(index);
    }

    public static class PhoneNumbersTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Usages are a single string per row, not a list.
       */
      private String m_addressUsages;

      public String getAddressUsages() {
        return m_addressUsages;
      }

      public void setAddressUsages(String addressUsages) {
        m_addressUsages = addressUsages;
      }

      private String m_number;

      public String getNumber() {
        return m_number;
      }

      public void setNumber(String number) {
        m_number = number;
      }

      /**
       * Row selection flag; the getter returns a primitive boolean, so a row never set reads
       * false.
       */
      private boolean m_select;

      public boolean getSelect() {
        return m_select;
      }

      public void setSelect(boolean select) {
        m_select = select;
      }

      private String m_type;

      public String getType() {
        return m_type;
      }

      public void setType(String type) {
        m_type = type;
      }
    }
  }

  public PhoneNumbersTable getPhoneNumbersTable() {
    return getFieldByClass(PhoneNumbersTable.class);
  }
}
