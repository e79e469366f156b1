package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractAddressTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractAddressTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AbstractAddressBean m_addressBean;

    public AbstractAddressBean getAddressBean() {
      return m_addressBean;
    }

    public void setAddressBean(AbstractAddressBean addressBean) {
      m_addressBean = addressBean;
    }
  }

  @Override
  public AbstractAddressTableRowData addRow() {
    return (AbstractAddressTableRowData) super.addRow();
  }

  @Override
  public AbstractAddressTableRowData addRow(int rowState) {
    return (AbstractAddressTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractAddressTableRowData[] getRows() {
    return (AbstractAddressTableRowData[]) super.getRows();
  }

  @Override
  public AbstractAddressTableRowData rowAt(int index) {
    return (AbstractAddressTableRowData) super.rowAt(index);
  }
}
