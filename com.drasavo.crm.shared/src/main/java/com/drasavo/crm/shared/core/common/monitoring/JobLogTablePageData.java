/*
 * Holds the rows of the job log table page. Each row has the entry's key, a log level as a Uid
 * code, the message text and a timestamp. The overrides only narrow the base class return types to
 * JobLogTableRowData.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

/**
 * Rows of the JobLog table page.
 */
public class JobLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobLogTableRowData addRow() {
    // The cast holds because the base addRow builds the row through createRow, which returns this
    // class.
    return (JobLogTableRowData) super.addRow();
  }

  @Override
  public JobLogTableRowData addRow(int rowState) {
    return (JobLogTableRowData) super.addRow(rowState);
  }

  @Override
  public JobLogTableRowData createRow() {
    return new JobLogTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow. getRows and rowAt cast to this class, and the array cast works only
    // because the base class creates the array with this type.
    return JobLogTableRowData.class;
  }

  @Override
  public JobLogTableRowData[] getRows() {
    return (JobLogTableRowData[]) super.getRows();
  }

  @Override
  public JobLogTableRowData rowAt(int index) {
    return (JobLogTableRowData) super.rowAt(index);
  }

  public static class JobLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every row field is a plain nullable value with no checks. JobLogKey.create returns null for
     * a stored value of null or 0, so a row can carry a null key.
     */
    private JobLogKey m_jobLogKey;

    public JobLogKey getJobLogKey() {
      return m_jobLogKey;
    }

    public void setJobLogKey(JobLogKey jobLogKey) {
      m_jobLogKey = jobLogKey;
    }
    private Uid m_logLevel;

    public Uid getLogLevel() {
      return m_logLevel;
    }

    public void setLogLevel(Uid logLevel) {
      m_logLevel = logLevel;
    }
    private String m_message;

    public String getMessage() {
      return m_message;
    }

    public void setMessage(String message) {
      m_message = message;
    }
    private Date m_timestamp;

    public Date getTimestamp() {
      return m_timestamp;
    }

    public void setTimestamp(Date timestamp) {
      m_timestamp = timestamp;
    }
  }
}
