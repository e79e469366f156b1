package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketPhaseCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketPhaseCodeTableRowData addRow() {
    return (TicketPhaseCodeTableRowData) super.addRow();
  }

  @Override
  public TicketPhaseCodeTableRowData addRow(int rowState) {
    return (TicketPhaseCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketPhaseCodeTableRowData createRow() {
    return new TicketPhaseCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketPhaseCodeTableRowData.class;
  }

  @Override
  public TicketPhaseCodeTableRowData[] getRows() {
    return (TicketPhaseCodeTableRowData[]) super.getRows();
  }

  @Override
  public TicketPhaseCodeTableRowData rowAt(int index) {
    return (TicketPhaseCodeTableRowData) super.rowAt(index);
  }

  public static class TicketPhaseCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    private String m_phaseDefinitionFormData;

    public String getPhaseDefinitionFormData() {
      return m_phaseDefinitionFormData;
    }

    public void setPhaseDefinitionFormData(String phaseDefinitionFormData) {
      m_phaseDefinitionFormData = phaseDefinitionFormData;
    }
  }
}
