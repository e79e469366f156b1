/*
 * Table page data whose rows carry only a name and a distributor key; it extends
 * AbstractTablePageData directly, so its rows have none of the shared person columns. createRow
 * and getRowType make the base class build DistributorTableRowData, and the overridden accessors
 * cast to it.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.communication.DistributorKey;

public class DistributorTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DistributorTableRowData addRow() {
    return (DistributorTableRowData) super.addRow();
  }

  @Override
  public DistributorTableRowData addRow(int rowState) {
    return (DistributorTableRowData) super.addRow(rowState);
  }

  @Override
  public DistributorTableRowData createRow() {
    return new DistributorTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DistributorTableRowData.class;
  }

  @Override
  public DistributorTableRowData[] getRows() {
    // The array cast succeeds only if the base class built the array with the getRowType class.
    return (DistributorTableRowData[]) super.getRows();
  }

  @Override
  public DistributorTableRowData rowAt(int index) {
    return (DistributorTableRowData) super.rowAt(index);
  }

  public static class DistributorTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Key of the row's distributor; null until setKey is called.
     */
    private DistributorKey m_key;

    public DistributorKey getKey() {
      return m_key;
    }

    public void setKey(DistributorKey key) {
      m_key = key;
    }
  }
}
