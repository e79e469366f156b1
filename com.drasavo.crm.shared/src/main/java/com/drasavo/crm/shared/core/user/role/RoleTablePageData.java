/*
 * Table page data for roles, with a code uid, name, sort order, active flag and external value in
 * each row. The overrides cast the base class results to RoleTableRowData. createRow and
 * getRowType fix that row class for the base table data.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RoleTableRowData addRow() {
    return (RoleTableRowData) super.addRow();
  }

  @Override
  public RoleTableRowData addRow(int rowState) {
    return (RoleTableRowData) super.addRow(rowState);
  }

  /**
   * The casts in addRow and rowAt rely on every row being built here.
   */
  @Override
  public RoleTableRowData createRow() {
    return new RoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RoleTableRowData.class;
  }

  /**
   * The cast holds only if the base class types its array by getRowType.
   */
  @Override
  public RoleTableRowData[] getRows() {
    return (RoleTableRowData[]) super.getRows();
  }

  @Override
  public RoleTableRowData rowAt(int index) {
    return (RoleTableRowData) super.rowAt(index);
  }

  public static class RoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    /**
     * The name is typed Object, so callers must cast it to whatever type the loader stored.
     */
    private Object m_name;

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    /**
     * Integer, so a row without an order value holds null.
     */
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }

    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    /**
     * The external value is typed Object, like name, and needs a cast when read.
     */
    private Object m_external;

    public Object getExternal() {
      return m_external;
    }

    public void setExternal(Object external) {
      m_external = external;
    }
  }
}
