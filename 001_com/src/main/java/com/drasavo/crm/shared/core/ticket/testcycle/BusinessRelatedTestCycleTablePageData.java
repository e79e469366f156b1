package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class BusinessRelatedTestCycleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessRelatedTestCycleTableRowData addRow() {
    return (BusinessRelatedTestCycleTableRowData) super.addRow();
  }

  @Override
  public BusinessRelatedTestCycleTableRowData addRow(int rowState) {
    return (BusinessRelatedTestCycleTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessRelatedTestCycleTableRowData createRow() {
    return new BusinessRelatedTestCycleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessRelatedTestCycleTableRowData.class;
  }

  @Override
  public BusinessRelatedTestCycleTableRowData[] getRows() {
    return (BusinessRelatedTestCycleTableRowData[]) super.getRows();
  }

  @Override
  public BusinessRelatedTestCycleTableRowData rowAt(int index) {
    return (BusinessRelatedTestCycleTableRowData) super.rowAt(index);
  }

  public static class BusinessRelatedTestCycleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private TestcycleKey m_testcycleKey;

    public TestcycleKey getTestcycleKey() {
      return m_testcycleKey;
    }

    public void setTestcycleKey(TestcycleKey testcycleKey) {
      m_testcycleKey = testcycleKey;
    }
  }
}
