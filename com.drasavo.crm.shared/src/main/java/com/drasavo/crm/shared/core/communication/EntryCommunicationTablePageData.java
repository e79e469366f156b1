/*
 * Typed page data for entry communications. Its row class adds the case frame's responsible and
 * status to the shared communication row columns.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EntryCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EntryCommunicationTableRowData addRow() {
    return (EntryCommunicationTableRowData) super.addRow();
  }

  @Override
  public EntryCommunicationTableRowData addRow(int rowState) {
    return (EntryCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public EntryCommunicationTableRowData createRow() {
    return new EntryCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EntryCommunicationTableRowData.class;
  }

  @Override
  public EntryCommunicationTableRowData[] getRows() {
    // The base class builds this array with the type from getRowType, so the cast holds while
    // getRowType and createRow agree.
    return (EntryCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public EntryCommunicationTableRowData rowAt(int index) {
    return (EntryCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Both added columns start as null, like the inherited ones.
   */
  public static class EntryCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The responsible is held as text here, not as a UserKey.
     */
    private String m_responsibleCaseFrame;

    public String getResponsibleCaseFrame() {
      return m_responsibleCaseFrame;
    }

    public void setResponsibleCaseFrame(String responsibleCaseFrame) {
      m_responsibleCaseFrame = responsibleCaseFrame;
    }
    /**
     * The case frame status is a Uid code and may be null.
     */
    private Uid m_statusCaseFrame;

    public Uid getStatusCaseFrame() {
      return m_statusCaseFrame;
    }

    public void setStatusCaseFrame(Uid statusCaseFrame) {
      m_statusCaseFrame = statusCaseFrame;
    }
  }
}
