/*
 * Table data of the filter detail page, where each row holds a global import filter key and a
 * name. The overrides narrow the base class's row accessors to the row class, so callers need no
 * casts. createRow and getRowType tell the base class which row class to build and to report.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class FilterDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public FilterDetailTableRowData addRow() {
    return (FilterDetailTableRowData) super.addRow();
  }

  @Override
  public FilterDetailTableRowData addRow(int rowState) {
    return (FilterDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public FilterDetailTableRowData createRow() {
    // Builds a fresh, empty row; the addRow overrides cast what the base class returns to this
    // type.
    return new FilterDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return FilterDetailTableRowData.class;
  }

  @Override
  public FilterDetailTableRowData[] getRows() {
    return (FilterDetailTableRowData[]) super.getRows();
  }

  @Override
  public FilterDetailTableRowData rowAt(int index) {
    return (FilterDetailTableRowData) super.rowAt(index);
  }

  /**
   * One table row: the key of a global import filter and its name, both null until set.
   */
  public static class FilterDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private GlobalImportFilterKey m_filterKey;

    public GlobalImportFilterKey getFilterKey() {
      return m_filterKey;
    }

    public void setFilterKey(GlobalImportFilterKey filterKey) {
      m_filterKey = filterKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
  }
}
