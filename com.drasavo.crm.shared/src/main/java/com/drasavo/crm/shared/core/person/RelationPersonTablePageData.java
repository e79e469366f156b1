/*
 * Person table page data for relations. It reuses the AbstractPersonTablePageData base and its row
 * class and adds only a role string per row. createRow and getRowType name
 * RelationPersonTableRowData, and the overrides narrow the inherited results to that class.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class RelationPersonTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RelationPersonTableRowData addRow() {
    return (RelationPersonTableRowData) super.addRow();
  }

  @Override
  public RelationPersonTableRowData addRow(int rowState) {
    return (RelationPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public RelationPersonTableRowData createRow() {
    return new RelationPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RelationPersonTableRowData.class;
  }

  @Override
  public RelationPersonTableRowData[] getRows() {
    return (RelationPersonTableRowData[]) super.getRows();
  }

  @Override
  public RelationPersonTableRowData rowAt(int index) {
    return (RelationPersonTableRowData) super.rowAt(index);
  }

  public static class RelationPersonTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The only column added to the inherited person row fields; it is null until set.
     */
    private String m_role;

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }
  }
}
