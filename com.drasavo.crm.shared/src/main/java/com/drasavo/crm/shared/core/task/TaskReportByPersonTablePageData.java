/*
 * Table page data of the task report per person: each row pairs a person and a responsible name
 * with a registered number and an average lead time. The overrides cast the results of the
 * inherited row methods to TaskReportByPersonTableRowData, and createRow and getRowType both name
 * that class so those casts succeed.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class TaskReportByPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TaskReportByPersonTableRowData addRow() {
    // The cast succeeds only while createRow below builds rows of this type.
    return (TaskReportByPersonTableRowData) super.addRow();
  }

  @Override
  public TaskReportByPersonTableRowData addRow(int rowState) {
    return (TaskReportByPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public TaskReportByPersonTableRowData createRow() {
    return new TaskReportByPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the same class createRow instantiates; the typed array cast in getRows depends on
    // it.
    return TaskReportByPersonTableRowData.class;
  }

  @Override
  public TaskReportByPersonTableRowData[] getRows() {
    return (TaskReportByPersonTableRowData[]) super.getRows();
  }

  @Override
  public TaskReportByPersonTableRowData rowAt(int index) {
    return (TaskReportByPersonTableRowData) super.rowAt(index);
  }

  public static class TaskReportByPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Average lead time as a BigDecimal, which keeps exact decimal precision; it stays null until
     * set.
     */
    private BigDecimal m_avgLeadTime;

    public BigDecimal getAvgLeadTime() {
      return m_avgLeadTime;
    }

    public void setAvgLeadTime(BigDecimal avgLeadTime) {
      m_avgLeadTime = avgLeadTime;
    }
    private String m_person;

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }
    /**
     * Registered is a Long object, so a row can leave it null, which is distinct from 0.
     */
    private Long m_registered;

    public Long getRegistered() {
      return m_registered;
    }

    public void setRegistered(Long registered) {
      m_registered = registered;
    }
    private String m_responsible;

    public String getResponsible() {
      return m_responsible;
    }

    public void setResponsible(String responsible) {
      m_responsible = responsible;
    }
  }
}
