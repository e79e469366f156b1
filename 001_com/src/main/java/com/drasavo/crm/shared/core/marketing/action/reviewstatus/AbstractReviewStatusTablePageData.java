package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractReviewStatusTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractReviewStatusTableRowData addRow() {
    return (AbstractReviewStatusTableRowData) super.addRow();
  }

  @Override
  public AbstractReviewStatusTableRowData addRow(int rowState) {
    return (AbstractReviewStatusTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractReviewStatusTableRowData[] getRows() {
    return (AbstractReviewStatusTableRowData[]) super.getRows();
  }

  @Override
  public AbstractReviewStatusTableRowData rowAt(int index) {
    return (AbstractReviewStatusTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractReviewStatusTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
    private AddressKey m_addressKey;

    public AddressKey getAddressKey() {
      return m_addressKey;
    }

    public void setAddressKey(AddressKey addressKey) {
      m_addressKey = addressKey;
    }
    private String m_addressUsage;

    public void setAddressUsage(String addressUsage) {
      m_addressUsage = addressUsage;
    }
  }
}
