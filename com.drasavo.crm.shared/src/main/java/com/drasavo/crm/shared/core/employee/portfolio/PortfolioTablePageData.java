/*
 * Page data listing portfolios, one row each with the portfolio key, name and responsible
 * employee. The overrides only narrow return types by casting. The casts hold because createRow
 * and getRowType both name PortfolioTableRowData.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PortfolioTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PortfolioTableRowData addRow() {
    return (PortfolioTableRowData) super.addRow();
  }

  @Override
  public PortfolioTableRowData addRow(int rowState) {
    return (PortfolioTableRowData) super.addRow(rowState);
  }

  @Override
  public PortfolioTableRowData createRow() {
    return new PortfolioTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PortfolioTableRowData.class;
  }

  @Override
  public PortfolioTableRowData[] getRows() {
    // Casting the whole array needs its runtime component type to be PortfolioTableRowData; a
    // plain Object[] would throw ClassCastException.
    return (PortfolioTableRowData[]) super.getRows();
  }

  @Override
  public PortfolioTableRowData rowAt(int index) {
    return (PortfolioTableRowData) super.rowAt(index);
  }

  public static class PortfolioTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private PortfolioKey m_id;

    public PortfolioKey getId() {
      return m_id;
    }

    public void setId(PortfolioKey id) {
      m_id = id;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    /**
     * An EmployeeKey, matching the responsible field of PortfolioFormData rather than the UserKey
     * of the search form.
     */
    private EmployeeKey m_responsible;

    public EmployeeKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(EmployeeKey responsible) {
      m_responsible = responsible;
    }
  }
}
