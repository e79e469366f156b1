/*
 * Typed table page data for a city's detail rows, each holding a company key and a name. The
 * overrides only narrow the base methods' return types by casting.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;

public class CityDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CityDetailTableRowData addRow() {
    return (CityDetailTableRowData) super.addRow();
  }

  @Override
  public CityDetailTableRowData addRow(int rowState) {
    return (CityDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public CityDetailTableRowData createRow() {
    // Supplies the concrete row type that the casts in this class assume.
    return new CityDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CityDetailTableRowData.class;
  }

  @Override
  public CityDetailTableRowData[] getRows() {
    // The cast expects the base to hand back an array typed to this row class.
    return (CityDetailTableRowData[]) super.getRows();
  }

  @Override
  public CityDetailTableRowData rowAt(int index) {
    return (CityDetailTableRowData) super.rowAt(index);
  }

  public static class CityDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Rows are identified by a company key, not by a city key.
     */
    private CompanyKey m_id;

    public CompanyKey getId() {
      return m_id;
    }

    public void setId(CompanyKey id) {
      m_id = id;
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
