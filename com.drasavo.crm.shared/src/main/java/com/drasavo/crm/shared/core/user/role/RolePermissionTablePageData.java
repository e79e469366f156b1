/*
 * Table page data for role permissions, with one row per role, permission name and level. The
 * overrides narrow the base class's row methods to RolePermissionTableRowData by casting the base
 * results. createRow and getRowType tell the base class which row class to use.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RolePermissionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RolePermissionTableRowData addRow() {
    return (RolePermissionTableRowData) super.addRow();
  }

  @Override
  public RolePermissionTableRowData addRow(int rowState) {
    return (RolePermissionTableRowData) super.addRow(rowState);
  }

  /**
   * The casts in addRow and rowAt hold only while rows are built here as
   * RolePermissionTableRowData.
   */
  @Override
  public RolePermissionTableRowData createRow() {
    return new RolePermissionTableRowData();
  }

  /**
   * Must match createRow; the base class uses this row type for its typed arrays, which the cast
   * in getRows relies on.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RolePermissionTableRowData.class;
  }

  /**
   * The array cast succeeds only if the base returns an array typed by getRowType, not a plain row
   * array.
   */
  @Override
  public RolePermissionTableRowData[] getRows() {
    return (RolePermissionTableRowData[]) super.getRows();
  }

  @Override
  public RolePermissionTableRowData rowAt(int index) {
    return (RolePermissionTableRowData) super.rowAt(index);
  }

  /**
   * One row links a role uid to a permission name and a Long level; all three may be null.
   */
  public static class RolePermissionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_role;

    public Uid getRole() {
      return m_role;
    }

    public void setRole(Uid role) {
      m_role = role;
    }

    private String m_permission;

    public String getPermission() {
      return m_permission;
    }

    public void setPermission(String permission) {
      m_permission = permission;
    }

    /**
     * Level is a Long here, while the role permission form's Level field holds an Integer.
     */
    private Long m_level;

    public Long getLevel() {
      return m_level;
    }

    public void setLevel(Long level) {
      m_level = level;
    }
  }
}
