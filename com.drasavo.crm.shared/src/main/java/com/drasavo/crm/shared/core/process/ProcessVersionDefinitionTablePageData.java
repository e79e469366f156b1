/*
 * Carries process version rows between tiers as Scout table page data. Each override narrows a
 * base-class result to ProcessVersionDefinitionTableRowData. The nested row class is a plain bean
 * of nullable fields. createRow and getRowType both name that same row class, and the casts in
 * addRow, getRows and rowAt depend on it, so changing the row type means changing all of them
 * together.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProcessVersionDefinitionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProcessVersionDefinitionTableRowData addRow() {
    // The cast holds because the base addRow obtains its row from createRow below; if createRow
    // returned another type, this cast would throw ClassCastException.
    return (ProcessVersionDefinitionTableRowData) super.addRow();
  }

  @Override
  public ProcessVersionDefinitionTableRowData addRow(int rowState) {
    return (ProcessVersionDefinitionTableRowData) super.addRow(rowState);
  }

  @Override
  public ProcessVersionDefinitionTableRowData createRow() {
    return new ProcessVersionDefinitionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProcessVersionDefinitionTableRowData.class;
  }

  @Override
  public ProcessVersionDefinitionTableRowData[] getRows() {
    // The array cast succeeds only because the array's runtime type is the class returned by
    // getRowType; an array typed as the abstract row class would fail here.
    return (ProcessVersionDefinitionTableRowData[]) super.getRows();
  }

  @Override
  public ProcessVersionDefinitionTableRowData rowAt(int index) {
    return (ProcessVersionDefinitionTableRowData) super.rowAt(index);
  }

  /**
   * Every field is a wrapper or reference with no default, so an unset name, flag, count or sort
   * code reads as null, and callers must check before unboxing getActive, getClosedCases,
   * getOpenCases or getSortcode.
   */
  public static class ProcessVersionDefinitionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_escalationIn;

    public String getEscalationIn() {
      return m_escalationIn;
    }

    public void setEscalationIn(String escalationIn) {
      m_escalationIn = escalationIn;
    }

    private String m_escalationTo;

    public String getEscalationTo() {
      return m_escalationTo;
    }

    public void setEscalationTo(String escalationTo) {
      m_escalationTo = escalationTo;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    private Uid m_processUid;

    public Uid getProcessUid() {
      return m_processUid;
    }

    public void setProcessUid(Uid processUid) {
      m_processUid = processUid;
    }

    private String m_version;

    public String getVersion() {
      return m_version;
    }

    public void setVersion(String version) {
      m_version = version;
    }
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private Long m_closedCases;

    public Long getClosedCases() {
      return m_closedCases;
    }

    public void setClosedCases(Long closedCases) {
      m_closedCases = closedCases;
    }
    private Long m_openCases;

    public Long getOpenCases() {
      return m_openCases;
    }

    public void setOpenCases(Long openCases) {
      m_openCases = openCases;
    }
    private String m_primaryProcessId;

    public String getPrimaryProcessId() {
      return m_primaryProcessId;
    }

    public void setPrimaryProcessId(String primaryProcessId) {
      m_primaryProcessId = primaryProcessId;
    }
    private Integer m_sortcode;

    public Integer getSortcode() {
      return m_sortcode;
    }

    public void setSortcode(Integer sortcode) {
      m_sortcode = sortcode;
    }
  }
}
