package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CompanyDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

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

    @Override
    public CompanyDuplicateTableRowData[] getRows() {
      return (CompanyDuplicateTableRowData[]) super.getRows();
    }

    @Override
    public CompanyDuplicateTableRowData rowAt(int index) {
      return (CompanyDuplicateTableRowData) super.rowAt(index);
    }

    public class CompanyDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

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
    }
  }

  public CompanyDuplicateTable getCompanyDuplicateTable() {
    return getFieldByClass(CompanyDuplicateTable.class);
  }
}
