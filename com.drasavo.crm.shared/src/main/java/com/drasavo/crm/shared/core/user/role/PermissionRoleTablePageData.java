/*
 * Table page data listing the roles that hold a permission. Each row carries a role Uid, a role
 * value, a level and an external value. createRow and getRowType name PermissionRoleTableRowData
 * so the base builds rows of that class. The overridden addRow, getRows and rowAt cast the base
 * results to it and depend on that. The role and external values are typed as Object, so readers
 * must cast them to whatever the loading service puts in.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PermissionRoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PermissionRoleTableRowData addRow() {
    return (PermissionRoleTableRowData) super.addRow();
  }

  @Override
  public PermissionRoleTableRowData addRow(int rowState) {
    return (PermissionRoleTableRowData) super.addRow(rowState);
  }

  @Override
  public PermissionRoleTableRowData createRow() {
    return new PermissionRoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PermissionRoleTableRowData.class;
  }

  @Override
  public PermissionRoleTableRowData[] getRows() {
    return (PermissionRoleTableRowData[]) super.getRows();
  }

  @Override
  public PermissionRoleTableRowData rowAt(int index) {
    return (PermissionRoleTableRowData) super.rowAt(index);
  }

  /**
   * Plain mutable row; no setter checks its value, so every field may be null.
   */
  public static class PermissionRoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_roleUid;

    public Uid getRoleUid() {
      return m_roleUid;
    }

    public void setRoleUid(Uid roleUid) {
      m_roleUid = roleUid;
    }

    /**
     * Typed as Object, so no particular value class is enforced here.
     */
    private Object m_role;

    public Object getRole() {
      return m_role;
    }

    public void setRole(Object role) {
      m_role = role;
    }

    /**
     * Boxed Long, so an unset level reads as null, not 0.
     */
    private Long m_level;

    public Long getLevel() {
      return m_level;
    }

    public void setLevel(Long level) {
      m_level = level;
    }

    private Object m_external;

    public Object getExternal() {
      return m_external;
    }

    public void setExternal(Object external) {
      m_external = external;
    }
  }
}
