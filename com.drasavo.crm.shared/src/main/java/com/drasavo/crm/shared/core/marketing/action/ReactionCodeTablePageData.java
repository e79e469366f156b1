/*
 * Typed table data for the reaction code table. The overrides narrow base results to
 * ReactionCodeTableRowData by casting, and the row class holds one nullable property per column.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ReactionCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReactionCodeTableRowData addRow() {
    return (ReactionCodeTableRowData) super.addRow();
  }

  @Override
  public ReactionCodeTableRowData addRow(int rowState) {
    return (ReactionCodeTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must name the same class; otherwise the casts in addRow, getRows and
   * rowAt can fail at run time.
   */
  @Override
  public ReactionCodeTableRowData createRow() {
    return new ReactionCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReactionCodeTableRowData.class;
  }

  @Override
  public ReactionCodeTableRowData[] getRows() {
    return (ReactionCodeTableRowData[]) super.getRows();
  }

  @Override
  public ReactionCodeTableRowData rowAt(int index) {
    return (ReactionCodeTableRowData) super.rowAt(index);
  }

  public static class ReactionCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A Boolean rather than a boolean, so an unset row holds null rather than false; code that
     * unboxes it must handle null.
     */
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    private String m_extKey;

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }
    private Uid m_infoUid;

    public Uid getInfoUid() {
      return m_infoUid;
    }

    public void setInfoUid(Uid infoUid) {
      m_infoUid = infoUid;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * An Integer that is null while unset; unboxing a null into int throws NullPointerException.
     */
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
    /**
     * Also a Boolean that reads as null until set. Because protected is a Java keyword, the
     * setter's parameter is named value.
     */
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    public void setProtected(Boolean value) {
      m_protected = value;
    }
    /**
     * typeId and infoUid are both plain Uid values, and the row does not check them.
     */
    private Uid m_typeId;

    public Uid getTypeId() {
      return m_typeId;
    }

    public void setTypeId(Uid typeId) {
      m_typeId = typeId;
    }
  }
}
