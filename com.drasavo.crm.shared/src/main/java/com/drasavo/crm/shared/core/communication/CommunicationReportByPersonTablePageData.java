/*
 * Holds the rows of a communication report by person as Scout table page data. createRow supplies
 * the concrete row class, and addRow, getRows and rowAt only cast what the base class returns to
 * that class. These casts hold only while the rows in the data are instances of
 * CommunicationReportByPersonTableRowData.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;

public class CommunicationReportByPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationReportByPersonTableRowData addRow() {
    return (CommunicationReportByPersonTableRowData) super.addRow();
  }

  @Override
  public CommunicationReportByPersonTableRowData addRow(int rowState) {
    return (CommunicationReportByPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public CommunicationReportByPersonTableRowData createRow() {
    return new CommunicationReportByPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommunicationReportByPersonTableRowData.class;
  }

  @Override
  public CommunicationReportByPersonTableRowData[] getRows() {
    // Casting to the row array type fails at run time unless the array the base class returns was
    // created with this element type, which is the type getRowType reports.
    return (CommunicationReportByPersonTableRowData[]) super.getRows();
  }

  @Override
  public CommunicationReportByPersonTableRowData rowAt(int index) {
    return (CommunicationReportByPersonTableRowData) super.rowAt(index);
  }

  /**
   * One report row: an average lead time as BigDecimal, a person key, a Long registered value and
   * a responsible text, all of them null until set.
   */
  public static class CommunicationReportByPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private BigDecimal m_avgLeadTime;

    public BigDecimal getAvgLeadTime() {
      return m_avgLeadTime;
    }

    public void setAvgLeadTime(BigDecimal avgLeadTime) {
      m_avgLeadTime = avgLeadTime;
    }
    private PersonKey m_person;

    public PersonKey getPerson() {
      return m_person;
    }

    public void setPerson(PersonKey person) {
      m_person = person;
    }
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
