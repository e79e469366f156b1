/*
 * Holds the rows of the job run table page. Each row has the run's key, start and end dates, the
 * node as a string, status and type as Uid codes, and the user as a UserKey. The overrides only
 * narrow base class return types to JobRunTableRowData.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

/**
 * Rows of the JobRun table page.
 */
public class JobRunTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobRunTableRowData addRow() {
    // The cast holds because the base class builds rows through createRow, which returns this
    // class.
    return (JobRunTableRowData) super.addRow();
  }

  @Override
  public JobRunTableRowData addRow(int rowState) {
    return (JobRunTableRowData) super.addRow(rowState);
  }

  @Override
  public JobRunTableRowData createRow() {
    return new JobRunTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow. getRows casts the base array, which works only because that array is
    // created with this type.
    return JobRunTableRowData.class;
  }

  @Override
  public JobRunTableRowData[] getRows() {
    return (JobRunTableRowData[]) super.getRows();
  }

  @Override
  public JobRunTableRowData rowAt(int index) {
    return (JobRunTableRowData) super.rowAt(index);
  }

  public static class JobRunTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Start and end are separate nullable dates. Nothing here checks that end follows start, so
     * end can be null while the other fields are set.
     */
    private Date m_jobEnd;

    public Date getJobEnd() {
      return m_jobEnd;
    }

    public void setJobEnd(Date jobEnd) {
      m_jobEnd = jobEnd;
    }
    private JobRunKey m_jobRunKey;

    public JobRunKey getJobRunKey() {
      return m_jobRunKey;
    }

    public void setJobRunKey(JobRunKey jobRunKey) {
      m_jobRunKey = jobRunKey;
    }
    private Date m_jobStart;

    public Date getJobStart() {
      return m_jobStart;
    }

    public void setJobStart(Date jobStart) {
      m_jobStart = jobStart;
    }
    private String m_node;

    public String getNode() {
      return m_node;
    }

    public void setNode(String node) {
      m_node = node;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
    /**
     * Typed UserKey although named user, so it carries a key, not a display name.
     */
    private UserKey m_user;

    public UserKey getUser() {
      return m_user;
    }

    public void setUser(UserKey user) {
      m_user = user;
    }
  }
}
