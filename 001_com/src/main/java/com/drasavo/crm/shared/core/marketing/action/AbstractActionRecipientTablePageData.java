package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActionRecipientTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionRecipientTableRowData addRow() {
    return (AbstractActionRecipientTableRowData) super.addRow();
  }

  @Override
  public AbstractActionRecipientTableRowData addRow(int rowState) {
    return (AbstractActionRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionRecipientTableRowData[] getRows() {
    return (AbstractActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionRecipientTableRowData rowAt(int index) {
    return (AbstractActionRecipientTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractActionRecipientTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
    private ActionOutputType m_outputType;

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
  }
}
