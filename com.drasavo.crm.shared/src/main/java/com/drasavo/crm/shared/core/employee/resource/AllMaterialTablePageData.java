/*
 * Concrete material table data whose row type extends the shared material row with an
 * ILegalEntityKey customer, a String business and an Object billable column. createRow and
 * getRowType make the base class create AllMaterialTableRowData rows.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllMaterialTablePageData extends AbstractMaterialTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllMaterialTableRowData addRow() {
    return (AllMaterialTableRowData) super.addRow();
  }

  @Override
  public AllMaterialTableRowData addRow(int rowState) {
    return (AllMaterialTableRowData) super.addRow(rowState);
  }

  @Override
  public AllMaterialTableRowData createRow() {
    // Returns a new row each time; the base class's addRow builds rows through this method.
    return new AllMaterialTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllMaterialTableRowData.class;
  }

  @Override
  public AllMaterialTableRowData[] getRows() {
    return (AllMaterialTableRowData[]) super.getRows();
  }

  @Override
  public AllMaterialTableRowData rowAt(int index) {
    return (AllMaterialTableRowData) super.rowAt(index);
  }

  public static class AllMaterialTableRowData extends AbstractMaterialTablePageData.AbstractMaterialTableRowData {
    private static final long serialVersionUID = 1L;

    private ILegalEntityKey m_customer;

    public ILegalEntityKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(ILegalEntityKey customer) {
      m_customer = customer;
    }

    /**
     * Business is a String here, while the expense variant uses BusinessKey, and billable is an
     * Object. Rows of the material and expense variants therefore cannot share accessors for these
     * columns.
     */
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }

    private Object m_billable;

    public Object getBillable() {
      return m_billable;
    }

    public void setBillable(Object billable) {
      m_billable = billable;
    }
  }
}
