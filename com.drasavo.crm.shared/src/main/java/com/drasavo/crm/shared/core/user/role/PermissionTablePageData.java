/*
 * Table page data listing permissions. Each row holds a permission name, a roles string and an
 * array of role Uids. createRow and getRowType name PermissionTableRowData so the base builds rows
 * of that class, and the casts in addRow, getRows and rowAt depend on that. The row is a plain
 * holder, and its setters store values as given.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PermissionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PermissionTableRowData addRow() {
    return (PermissionTableRowData) super.addRow();
  }

  @Override
  public PermissionTableRowData addRow(int rowState) {
    return (PermissionTableRowData) super.addRow(rowState);
  }

  @Override
  public PermissionTableRowData createRow() {
    return new PermissionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PermissionTableRowData.class;
  }

  @Override
  public PermissionTableRowData[] getRows() {
    return (PermissionTableRowData[]) super.getRows();
  }

  @Override
  public PermissionTableRowData rowAt(int index) {
    return (PermissionTableRowData) super.rowAt(index);
  }

  public static class PermissionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Holds an array, although the accessor names are singular; it is stored and returned without
     * copying, so callers share the same array.
     */
    private Uid[] m_roleUid;
    private String m_roles;
    private String m_permissionName;

    public String getPermissionName() {
      return m_permissionName;
    }

    public void setPermissionName(String permissionName) {
      m_permissionName = permissionName;
    }

    public String getRoles() {
      return m_roles;
    }

    public void setRoles(String roles) {
      m_roles = roles;
    }

    public Uid[] getRoleUid() {
      return m_roleUid;
    }

    public void setRoleUid(Uid[] roleUid) {
      m_roleUid = roleUid;
    }
  }
}
