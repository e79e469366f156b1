/*
 * Holds the rows of the job table page. Each row has the job key, the name, type and status as Uid
 * codes, next and last run dates, three BigInteger counters named for ok, warning and error, and
 * two Boolean menu flags. The overrides only narrow base class return types to JobTableRowData.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigInteger;
import java.util.Date;

/**
 * Rows of the Job table page.
 */
public class JobTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobTableRowData addRow() {
    // The cast holds because the base addRow builds the row through createRow, which returns this
    // class.
    return (JobTableRowData) super.addRow();
  }

  @Override
  public JobTableRowData addRow(int rowState) {
    return (JobTableRowData) super.addRow(rowState);
  }

  @Override
  public JobTableRowData createRow() {
    return new JobTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow, because getRows and rowAt cast to this class and the base array is
    // created with this type.
    return JobTableRowData.class;
  }

  @Override
  public JobTableRowData[] getRows() {
    return (JobTableRowData[]) super.getRows();
  }

  @Override
  public JobTableRowData rowAt(int index) {
    return (JobTableRowData) super.rowAt(index);
  }

  public static class JobTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private JobKey m_jobKey;

    public JobKey getJobKey() {
      return m_jobKey;
    }

    public void setJobKey(JobKey jobKey) {
      m_jobKey = jobKey;
    }

    /**
     * The menu flags are Boolean, not boolean, so they stay null until set. Unboxing one in a
     * condition would then throw NullPointerException.
     */
    private Boolean m_showEditMenu;

    public Boolean getShowEditMenu() {
      return m_showEditMenu;
    }

    public void setShowEditMenu(Boolean showEditMenu) {
      m_showEditMenu = showEditMenu;
    }

    private Boolean m_showRunJobNowMenu;

    public Boolean getShowRunJobNowMenu() {
      return m_showRunJobNowMenu;
    }

    public void setShowRunJobNowMenu(Boolean showRunJobNowMenu) {
      m_showRunJobNowMenu = showRunJobNowMenu;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    /**
     * Next and last run are separate nullable dates. Nothing here checks their order or requires
     * either to be set.
     */
    private Date m_nextRun;

    public Date getNextRun() {
      return m_nextRun;
    }

    public void setNextRun(Date nextRun) {
      m_nextRun = nextRun;
    }
    private Date m_lastRun;

    public Date getLastRun() {
      return m_lastRun;
    }

    public void setLastRun(Date lastRun) {
      m_lastRun = lastRun;
    }
    /**
     * The counters are BigInteger, so they have no upper bound and are null until set. Adding to
     * them needs BigInteger.add, and a null counter must be replaced before that.
     */
    private BigInteger m_nrOfOk;

    public BigInteger getNrOfOk() {
      return m_nrOfOk;
    }

    public void setNrOfOk(BigInteger nrOfOk) {
      m_nrOfOk = nrOfOk;
    }
    private BigInteger m_nrOfWarning;

    public BigInteger getNrOfWarning() {
      return m_nrOfWarning;
    }

    public void setNrOfWarning(BigInteger nrOfWarning) {
      m_nrOfWarning = nrOfWarning;
    }
    private BigInteger m_nrOfError;

    public BigInteger getNrOfError() {
      return m_nrOfError;
    }

    public void setNrOfError(BigInteger nrOfError) {
      m_nrOfError = nrOfError;
    }
  }
}
