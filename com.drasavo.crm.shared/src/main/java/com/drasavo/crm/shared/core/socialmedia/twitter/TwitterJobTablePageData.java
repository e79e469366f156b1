/*
 * Typed table page data for Twitter search jobs. The overrides narrow each row accessor to
 * TwitterJobTableRowData by casting the base result, which depends on createRow and getRowType
 * naming that same class. Each row carries a search's name, keyword, process, active flag and case
 * count, plus both a job key and a search key.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;

public class TwitterJobTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TwitterJobTableRowData addRow() {
    // The cast holds only while every stored row comes from createRow; a row of another type would
    // throw ClassCastException here.
    return (TwitterJobTableRowData) super.addRow();
  }

  @Override
  public TwitterJobTableRowData addRow(int rowState) {
    return (TwitterJobTableRowData) super.addRow(rowState);
  }

  @Override
  public TwitterJobTableRowData createRow() {
    return new TwitterJobTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TwitterJobTableRowData.class;
  }

  @Override
  public TwitterJobTableRowData[] getRows() {
    // Casts the array as a whole, so the base must create it with this row class as component
    // type.
    return (TwitterJobTableRowData[]) super.getRows();
  }

  @Override
  public TwitterJobTableRowData rowAt(int index) {
    return (TwitterJobTableRowData) super.rowAt(index);
  }

  public static class TwitterJobTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Boolean wrapper, so besides true and false the flag can be left unset as null.
     */
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private JobKey m_jobKey;

    public JobKey getJobKey() {
      return m_jobKey;
    }

    public void setJobKey(JobKey jobKey) {
      m_jobKey = jobKey;
    }
    private String m_keyword;

    public String getKeyword() {
      return m_keyword;
    }

    public void setKeyword(String keyword) {
      m_keyword = keyword;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Long rather than long, so an unknown count stays null instead of reading as 0.
     */
    private Long m_numberOfCases;

    public Long getNumberOfCases() {
      return m_numberOfCases;
    }

    public void setNumberOfCases(Long numberOfCases) {
      m_numberOfCases = numberOfCases;
    }
    private String m_processToRun;

    public String getProcessToRun() {
      return m_processToRun;
    }

    public void setProcessToRun(String processToRun) {
      m_processToRun = processToRun;
    }
    /**
     * Held alongside the job key, so one row refers to both the job and its search.
     */
    private TwitterSearchKey m_twitterSearchKey;

    public TwitterSearchKey getTwitterSearchKey() {
      return m_twitterSearchKey;
    }

    public void setTwitterSearchKey(TwitterSearchKey twitterSearchKey) {
      m_twitterSearchKey = twitterSearchKey;
    }
  }
}
