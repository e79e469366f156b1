/*
 * Table page data listing planned work per person. Each row holds a person key, an in-charge-of
 * text and a plannedH BigDecimal. The page-level overrides narrow the base row methods to this row
 * class. createRow and getRowType name that class to the base page data, which is what the casts
 * in addRow, getRows and rowAt rely on.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;

public class TicketPersonPlannedWorkTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketPersonPlannedWorkTableRowData addRow() {
    return (TicketPersonPlannedWorkTableRowData) super.addRow();
  }

  @Override
  public TicketPersonPlannedWorkTableRowData addRow(int rowState) {
    return (TicketPersonPlannedWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketPersonPlannedWorkTableRowData createRow() {
    return new TicketPersonPlannedWorkTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketPersonPlannedWorkTableRowData.class;
  }

  @Override
  public TicketPersonPlannedWorkTableRowData[] getRows() {
    return (TicketPersonPlannedWorkTableRowData[]) super.getRows();
  }

  @Override
  public TicketPersonPlannedWorkTableRowData rowAt(int index) {
    return (TicketPersonPlannedWorkTableRowData) super.rowAt(index);
  }

  public static class TicketPersonPlannedWorkTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Each row value is null until its setter runs; the row applies no checks to what it is given.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_inChargeOf;

    public String getInChargeOf() {
      return m_inChargeOf;
    }

    public void setInChargeOf(String inChargeOf) {
      m_inChargeOf = inChargeOf;
    }
    /**
     * BigDecimal keeps the value exact, without the binary rounding a double would add.
     */
    private BigDecimal m_plannedH;

    public BigDecimal getPlannedH() {
      return m_plannedH;
    }

    public void setPlannedH(BigDecimal plannedH) {
      m_plannedH = plannedH;
    }
  }
}
