/*
 * Table page data for custom tables. Its overrides narrow the row accessors of
 * AbstractTablePageData to CustomTableRowData, and the nested row type carries the custom table
 * uid, the domain key descriptor it joins on and a sort position.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Rows of the Custom table page.
 */
public class CustomTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomTableRowData addRow() {
    // The cast succeeds only while every row held is a CustomTableRowData; a row of another
    // AbstractTableRowData type would raise ClassCastException here and in rowAt.
    return (CustomTableRowData) super.addRow();
  }

  @Override
  public CustomTableRowData addRow(int rowState) {
    return (CustomTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomTableRowData createRow() {
    return new CustomTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomTableRowData.class;
  }

  @Override
  public CustomTableRowData[] getRows() {
    // The array cast holds only if the superclass builds the array with the component type given
    // by getRowType; a plain AbstractTableRowData[] would fail the cast.
    return (CustomTableRowData[]) super.getRows();
  }

  @Override
  public CustomTableRowData rowAt(int index) {
    return (CustomTableRowData) super.rowAt(index);
  }

  public static class CustomTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_customTableUid;

    public Uid getCustomTableUid() {
      return m_customTableUid;
    }

    public void setCustomTableUid(Uid customTableUid) {
      m_customTableUid = customTableUid;
    }
    private IDomainKeyDescriptor m_joinDomainKeyDescriptor;

    public IDomainKeyDescriptor getJoinDomainKeyDescriptor() {
      return m_joinDomainKeyDescriptor;
    }

    public void setJoinDomainKeyDescriptor(IDomainKeyDescriptor joinDomainKeyDescriptor) {
      m_joinDomainKeyDescriptor = joinDomainKeyDescriptor;
    }
    /**
     * Boxed, so a row can carry no sort position at all (null).
     */
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
  }
}
