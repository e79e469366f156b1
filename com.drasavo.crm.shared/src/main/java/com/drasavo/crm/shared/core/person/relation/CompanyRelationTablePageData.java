/*
 * Table page data for the relations listed for a company. Each override narrows an inherited row
 * method to CompanyRelationTableRowData by casting.
 */
package com.drasavo.crm.shared.core.person.relation;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyRelationTablePageData extends AbstractRelationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyRelationTableRowData addRow() {
    return (CompanyRelationTableRowData) super.addRow();
  }

  @Override
  public CompanyRelationTableRowData addRow(int rowState) {
    return (CompanyRelationTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyRelationTableRowData createRow() {
    return new CompanyRelationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyRelationTableRowData.class;
  }

  @Override
  public CompanyRelationTableRowData[] getRows() {
    return (CompanyRelationTableRowData[]) super.getRows();
  }

  @Override
  public CompanyRelationTableRowData rowAt(int index) {
    return (CompanyRelationTableRowData) super.rowAt(index);
  }

  /**
   * Adds a person text column to the shared relation columns.
   */
  public static class CompanyRelationTableRowData extends AbstractRelationTableRowData {
    private static final long serialVersionUID = 1L;
    private String m_person;

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }
  }
}
