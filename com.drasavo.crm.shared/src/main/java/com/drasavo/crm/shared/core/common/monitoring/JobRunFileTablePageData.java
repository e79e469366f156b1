/*
 * Holds the rows of a table of job run files. Each row has its key, a file name and a size as a
 * nullable Integer named in kilobytes. The overrides only narrow base class return types to
 * JobRunFileTableRowData, relying on createRow and getRowType naming that class.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the JobRunFile table page.
 */
public class JobRunFileTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobRunFileTableRowData addRow() {
    return (JobRunFileTableRowData) super.addRow();
  }

  @Override
  public JobRunFileTableRowData addRow(int rowState) {
    return (JobRunFileTableRowData) super.addRow(rowState);
  }

  @Override
  public JobRunFileTableRowData createRow() {
    return new JobRunFileTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // getRows and rowAt cast to this class, so it must stay the class that createRow returns.
    return JobRunFileTableRowData.class;
  }

  @Override
  public JobRunFileTableRowData[] getRows() {
    return (JobRunFileTableRowData[]) super.getRows();
  }

  @Override
  public JobRunFileTableRowData rowAt(int index) {
    return (JobRunFileTableRowData) super.rowAt(index);
  }

  public static class JobRunFileTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_fileName;

    public String getFileName() {
      return m_fileName;
    }

    public void setFileName(String fileName) {
      m_fileName = fileName;
    }
    private JobRunFileKey m_jobRunFileKey;

    public JobRunFileKey getJobRunFileKey() {
      return m_jobRunFileKey;
    }

    public void setJobRunFileKey(JobRunFileKey jobRunFileKey) {
      m_jobRunFileKey = jobRunFileKey;
    }
    /**
     * Holds whatever Integer it is given. Nothing here converts from bytes or rejects negative
     * values, and it is null until set.
     */
    private Integer m_sizeInKB;

    public Integer getSizeInKB() {
      return m_sizeInKB;
    }

    public void setSizeInKB(Integer sizeInKB) {
      m_sizeInKB = sizeInKB;
    }
  }
}
