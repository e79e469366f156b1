/*
 * Concrete expense table data whose row type extends the shared expense row with an
 * ILegalEntityKey customer and a BusinessKey business. createRow and getRowType make the base
 * class build AllExpenseTableRowData rows, which the narrowing overrides then return.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllExpenseTablePageData extends AbstractExpenseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllExpenseTableRowData addRow() {
    return (AllExpenseTableRowData) super.addRow();
  }

  @Override
  public AllExpenseTableRowData addRow(int rowState) {
    return (AllExpenseTableRowData) super.addRow(rowState);
  }

  @Override
  public AllExpenseTableRowData createRow() {
    // Returns a new row each time; the base class's addRow builds its rows through this method.
    return new AllExpenseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllExpenseTableRowData.class;
  }

  @Override
  public AllExpenseTableRowData[] getRows() {
    return (AllExpenseTableRowData[]) super.getRows();
  }

  @Override
  public AllExpenseTableRowData rowAt(int index) {
    return (AllExpenseTableRowData) super.rowAt(index);
  }

  public static class AllExpenseTableRowData extends AbstractExpenseTablePageData.AbstractExpenseTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed by the ILegalEntityKey interface, so a key of any class that implements it can be
     * stored here.
     */
    private ILegalEntityKey m_customer;

    public ILegalEntityKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(ILegalEntityKey customer) {
      m_customer = customer;
    }

    private BusinessKey m_business;

    public BusinessKey getBusiness() {
      return m_business;
    }

    public void setBusiness(BusinessKey business) {
      m_business = business;
    }
  }
}
