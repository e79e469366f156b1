package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationRoleCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationRoleCompanyTableRowData addRow() {
    return (PersonRelationRoleCompanyTableRowData) super.addRow();
  }

  @Override
  public PersonRelationRoleCompanyTableRowData addRow(int rowState) {
    return (PersonRelationRoleCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationRoleCompanyTableRowData createRow() {
    return new PersonRelationRoleCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationRoleCompanyTableRowData.class;
  }

  @Override
  public PersonRelationRoleCompanyTableRowData[] getRows() {
    return (PersonRelationRoleCompanyTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationRoleCompanyTableRowData rowAt(int index) {
    return (PersonRelationRoleCompanyTableRowData) super.rowAt(index);
  }

  public static class PersonRelationRoleCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
