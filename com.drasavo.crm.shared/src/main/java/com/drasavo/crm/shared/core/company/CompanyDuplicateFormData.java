/*
 * Carries the rows of a company duplicate table as a Scout form data bean. The form's single table
 * field is reached through getCompanyDuplicateTable. Each row holds one company's key, active
 * flag, names, short name and address parts. The table subclass narrows the base row methods to
 * the row type it creates, so callers read typed rows without casting.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CompanyDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The base class builds each added row through createRow, so this cast holds as long as
     * createRow returns this row type.
     */
    @Override
    public CompanyDuplicateTableRowData addRow() {
      return (CompanyDuplicateTableRowData) super.addRow();
    }

    @Override
    public CompanyDuplicateTableRowData addRow(int rowState) {
      return (CompanyDuplicateTableRowData) super.addRow(rowState);
    }

    @Override
    public CompanyDuplicateTableRowData createRow() {
      return new CompanyDuplicateTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CompanyDuplicateTableRowData.class;
    }

    /**
     * The array cast works only because the base class types the returned array by getRowType, so
     * getRowType and createRow must name the same row class.
     */
    @Override
    public CompanyDuplicateTableRowData[] getRows() {
      return (CompanyDuplicateTableRowData[]) super.getRows();
    }

    @Override
    public CompanyDuplicateTableRowData rowAt(int index) {
      return (CompanyDuplicateTableRowData) super.rowAt(index);
    }

    /**
     * A non-static inner class, so each row built by createRow keeps a reference to the table
     * instance that made it.
     */
    public class CompanyDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Boolean rather than boolean, so a row whose state is unknown stays null instead of reading
       * false.
       */
      private Boolean m_active;

      public Boolean getActive() {
        return m_active;
      }

      public void setActive(Boolean active) {
        m_active = active;
      }

      private CompanyKey m_id;

      public CompanyKey getId() {
        return m_id;
      }

      public void setId(CompanyKey id) {
        m_id = id;
      }

      /**
       * The company name is held as an array of strings rather than one value, and the setter
       * keeps the given array without copying it.
       */
      private String[] m_name;

      public String[] getName() {
        return m_name;
      }

      public void setName(String[] name) {
        m_name = name;
      }

      private String m_shortName;

      public String getShortName() {
        return m_shortName;
      }

      public void setShortName(String shortName) {
        m_shortName = shortName;
      }
      private String m_street;

      public String getStreet() {
        return m_street;
      }

      public void setStreet(String street) {
        m_street = street;
      }
      private String m_zipCode;

      public String getZipCode() {
        return m_zipCode;
      }

      public void setZipCode(String zipCode) {
        m_zipCode = zipCode;
      }
      private String m_city;

      public String getCity() {
        return m_city;
      }

      public void setCity(String city) {
        m_city = city;
      }
      /**
       * The country is a code Uid rather than display text.
       */
      private Uid m_country;

      public Uid getCountry() {
        return m_country;
      }

      public void setCountry(Uid country) {
        m_country = country;
      }
    }
  }

  public CompanyDuplicateTable getCompanyDuplicateTable() {
    return getFieldByClass(CompanyDuplicateTable.class);
  }
}
