/*
 * Page data for a report grouped by topic, built on AbstractTablePageData with overrides that
 * narrow return types to GroupedTopicReportTableRowData. Each row pairs a topic String with Long
 * counts: done, four open counts split by category, and a total.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class GroupedTopicReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupedTopicReportTableRowData addRow() {
    return (GroupedTopicReportTableRowData) super.addRow();
  }

  @Override
  public GroupedTopicReportTableRowData addRow(int rowState) {
    return (GroupedTopicReportTableRowData) super.addRow(rowState);
  }

  @Override
  public GroupedTopicReportTableRowData createRow() {
    return new GroupedTopicReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return GroupedTopicReportTableRowData.class;
  }

  @Override
  public GroupedTopicReportTableRowData[] getRows() {
    // The cast relies on getRowType naming GroupedTopicReportTableRowData, the runtime component
    // type of the array the base class returns.
    return (GroupedTopicReportTableRowData[]) super.getRows();
  }

  @Override
  public GroupedTopicReportTableRowData rowAt(int index) {
    return (GroupedTopicReportTableRowData) super.rowAt(index);
  }

  /**
   * All counts are boxed Long and start null, so a count never set is null rather than zero, and
   * unboxing it throws NullPointerException.
   */
  public static class GroupedTopicReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Long m_done;

    public Long getDone() {
      return m_done;
    }

    public void setDone(Long done) {
      m_done = done;
    }
    /**
     * The four open counts are stored independently and none is derived from another here.
     */
    private Long m_openAtBsiDevelopment;

    public Long getOpenAtBsiDevelopment() {
      return m_openAtBsiDevelopment;
    }

    public void setOpenAtBsiDevelopment(Long openAtBsiDevelopment) {
      m_openAtBsiDevelopment = openAtBsiDevelopment;
    }
    private Long m_openAtBsiTest;

    public Long getOpenAtBsiTest() {
      return m_openAtBsiTest;
    }

    public void setOpenAtBsiTest(Long openAtBsiTest) {
      m_openAtBsiTest = openAtBsiTest;
    }
    private Long m_openAtCustomerConsultation;

    public Long getOpenAtCustomerConsultation() {
      return m_openAtCustomerConsultation;
    }

    public void setOpenAtCustomerConsultation(Long openAtCustomerConsultation) {
      m_openAtCustomerConsultation = openAtCustomerConsultation;
    }
    private Long m_openAtCustomerTest;

    public Long getOpenAtCustomerTest() {
      return m_openAtCustomerTest;
    }

    public void setOpenAtCustomerTest(Long openAtCustomerTest) {
      m_openAtCustomerTest = openAtCustomerTest;
    }
    /**
     * Topic that groups the row; nothing in this class enforces one row per topic.
     */
    private String m_topic;

    public String getTopic() {
      return m_topic;
    }

    public void setTopic(String topic) {
      m_topic = topic;
    }
    /**
     * Total is set separately; no code here sums done and the open counts into it.
     */
    private Long m_total;

    public Long getTotal() {
      return m_total;
    }

    public void setTotal(Long total) {
      m_total = total;
    }
  }
}
