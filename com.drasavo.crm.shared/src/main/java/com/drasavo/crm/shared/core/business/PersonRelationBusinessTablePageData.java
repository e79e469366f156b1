/*
 * Typed page data for person relation business tables. The overrides narrow rows to
 * PersonRelationBusinessTableRowData, which adds a role string, as the person variant does.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationBusinessTableRowData addRow() {
    return (PersonRelationBusinessTableRowData) super.addRow();
  }

  @Override
  public PersonRelationBusinessTableRowData addRow(int rowState) {
    return (PersonRelationBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationBusinessTableRowData createRow() {
    // Keep this in step with getRowType below. If they named different classes, the array cast in
    // getRows or the cast in rowAt would fail at run time.
    return new PersonRelationBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationBusinessTableRowData.class;
  }

  @Override
  public PersonRelationBusinessTableRowData[] getRows() {
    return (PersonRelationBusinessTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationBusinessTableRowData rowAt(int index) {
    return (PersonRelationBusinessTableRowData) super.rowAt(index);
  }

  public static class PersonRelationBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The role is stored as given and is null until set.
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
