/*
 * Concrete work table data whose row type extends the shared work row with an ILegalEntityKey
 * customer and a String business. createRow and getRowType make the base class build
 * AllWorkTableRowData rows.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllWorkTablePageData extends AbstractWorkTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllWorkTableRowData addRow() {
    return (AllWorkTableRowData) super.addRow();
  }

  @Override
  public AllWorkTableRowData addRow(int rowState) {
    return (AllWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public AllWorkTableRowData createRow() {
    // Returns a new row each time; the base class's addRow builds rows through this method.
    return new AllWorkTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllWorkTableRowData.class;
  }

  @Override
  public AllWorkTableRowData[] getRows() {
    return (AllWorkTableRowData[]) super.getRows();
  }

  @Override
  public AllWorkTableRowData rowAt(int index) {
    return (AllWorkTableRowData) super.rowAt(index);
  }

  public static class AllWorkTableRowData extends AbstractWorkTablePageData.AbstractWorkTableRowData {
    private static final long serialVersionUID = 1L;

    private ILegalEntityKey m_customer;

    public ILegalEntityKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(ILegalEntityKey customer) {
      m_customer = customer;
    }

    /**
     * Business is a plain String here, not a BusinessKey as in the expense variant.
     */
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
  }
}
