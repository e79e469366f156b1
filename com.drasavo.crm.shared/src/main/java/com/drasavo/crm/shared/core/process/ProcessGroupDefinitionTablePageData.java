/*
 * Typed table page data: every overridden row method calls AbstractTablePageData and casts its
 * result to the nested row class, so callers receive rows of that type without casting. createRow
 * and getRowType both name the same row class, and the casts rely on that match. The row class
 * itself is a plain set of getters and setters for the values shown per row.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProcessGroupDefinitionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProcessGroupDefinitionTableRowData addRow() {
    // The cast succeeds only while the base class builds its rows as
    // ProcessGroupDefinitionTableRowData.
    return (ProcessGroupDefinitionTableRowData) super.addRow();
  }

  @Override
  public ProcessGroupDefinitionTableRowData addRow(int rowState) {
    return (ProcessGroupDefinitionTableRowData) super.addRow(rowState);
  }

  @Override
  public ProcessGroupDefinitionTableRowData createRow() {
    // Must stay in step with getRowType; a different row class here would make the casts in addRow
    // and rowAt fail.
    return new ProcessGroupDefinitionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProcessGroupDefinitionTableRowData.class;
  }

  @Override
  public ProcessGroupDefinitionTableRowData[] getRows() {
    // An array cast needs the base array's runtime component type to be this row class, not just
    // its elements; getRowType reports that class.
    return (ProcessGroupDefinitionTableRowData[]) super.getRows();
  }

  @Override
  public ProcessGroupDefinitionTableRowData rowAt(int index) {
    return (ProcessGroupDefinitionTableRowData) super.rowAt(index);
  }

  public static class ProcessGroupDefinitionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so an unset row reads as false, unlike topProcess, which can be null.
     */
    private boolean m_active;

    public boolean getActive() {
      return m_active;
    }

    public void setActive(boolean active) {
      m_active = active;
    }

    private String m_activeVersion;

    public String getActiveVersion() {
      return m_activeVersion;
    }

    public void setActiveVersion(String activeVersion) {
      m_activeVersion = activeVersion;
    }

    private String m_highestVersion;

    public String getHighestVersion() {
      return m_highestVersion;
    }

    public void setHighestVersion(String highestVersion) {
      m_highestVersion = highestVersion;
    }

    /**
     * Typed Object, so any id type can be stored; readers must cast to whatever type was put in.
     */
    private Object m_id;

    public Object getId() {
      return m_id;
    }

    public void setId(Object id) {
      m_id = id;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    private String m_primaryProcessId;

    public String getPrimaryProcessId() {
      return m_primaryProcessId;
    }

    public void setPrimaryProcessId(String primaryProcessId) {
      m_primaryProcessId = primaryProcessId;
    }

    /**
     * Nullable Long, so a row may carry no sort code.
     */
    private Long m_sortcode;

    public Long getSortcode() {
      return m_sortcode;
    }

    public void setSortcode(Long sortcode) {
      m_sortcode = sortcode;
    }

    /**
     * Boolean wrapper: null means the value was never set, distinct from false.
     */
    private Boolean m_topProcess;

    public Boolean getTopProcess() {
      return m_topProcess;
    }

    public void setTopProcess(Boolean topProcess) {
      m_topProcess = topProcess;
    }

    /**
     * Nullable Long; null means no type was set.
     */
    private Long m_type;

    public Long getType() {
      return m_type;
    }

    public void setType(Long type) {
      m_type = type;
    }
  }
}
