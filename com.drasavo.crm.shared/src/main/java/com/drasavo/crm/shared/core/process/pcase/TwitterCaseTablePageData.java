/*
 * Typed table page data for cases taken from tweets. createRow makes TwitterCaseTableRowData and
 * getRowType names it, so addRow, getRows and rowAt cast to it. The rows also carry the sender and
 * text of each tweet.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TwitterCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TwitterCaseTableRowData addRow() {
    // The cast holds only while the row added is the TwitterCaseTableRowData built by createRow.
    return (TwitterCaseTableRowData) super.addRow();
  }

  @Override
  public TwitterCaseTableRowData addRow(int rowState) {
    return (TwitterCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public TwitterCaseTableRowData createRow() {
    return new TwitterCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TwitterCaseTableRowData.class;
  }

  @Override
  public TwitterCaseTableRowData[] getRows() {
    return (TwitterCaseTableRowData[]) super.getRows();
  }

  @Override
  public TwitterCaseTableRowData rowAt(int index) {
    return (TwitterCaseTableRowData) super.rowAt(index);
  }

  /**
   * Row type that adds the sender and the tweet text to the common case row columns; both are null
   * until set.
   */
  public static class TwitterCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_sender;

    public String getSender() {
      return m_sender;
    }

    public void setSender(String sender) {
      m_sender = sender;
    }
    private String m_tweet;

    public String getTweet() {
      return m_tweet;
    }

    public void setTweet(String tweet) {
      m_tweet = tweet;
    }
  }
}
