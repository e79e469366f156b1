package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class TicketRelatedTestCycleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketRelatedTestCycleTableRowData addRow() {
    return (TicketRelatedTestCycleTableRowData) super.addRow();
  }

  @Override
  public TicketRelatedTestCycleTableRowData addRow(int rowState) {
    return (TicketRelatedTestCycleTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketRelatedTestCycleTableRowData createRow() {
    return new TicketRelatedTestCycleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketRelatedTestCycleTableRowData.class;
  }

  @Override
  public TicketRelatedTestCycleTableRowData[] getRows() {
    return (TicketRelatedTestCycleTableRowData[]) super.getRows();
  }

  @Override
  public TicketRelatedTestCycleTableRowData rowAt(int index) {
    return (TicketRelatedTestCycleTableRowData) super.rowAt(index);
  }

  public static class TicketRelatedTestCycleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private TestcycleKey m_testcycleKey;

    public TestcycleKey getTestcycleKey() {
      return m_testcycleKey;
    }

    public void setTestcycleKey(TestcycleKey testcycleKey) {
      m_testcycleKey = testcycleKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
    }
  }
}
