/*
 * Table data for the action document migration page: its rows extend the shared migration row with
 * an ActionKey for the document content and a message channel uid.
 */
package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class ActionDocumentMigrationTablePageData extends AbstractDocumentMigrationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionDocumentMigrationTableRowData addRow() {
    return (ActionDocumentMigrationTableRowData) super.addRow();
  }

  @Override
  public ActionDocumentMigrationTableRowData addRow(int rowState) {
    return (ActionDocumentMigrationTableRowData) super.addRow(rowState);
  }

  /**
   * Creates this page's own row class; the narrowing casts in addRow, getRows and rowAt depend on
   * every row being of this type.
   */
  @Override
  public ActionDocumentMigrationTableRowData createRow() {
    return new ActionDocumentMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow: the array cast in getRows fails unless the rows array is created with
    // this component type.
    return ActionDocumentMigrationTableRowData.class;
  }

  @Override
  public ActionDocumentMigrationTableRowData[] getRows() {
    return (ActionDocumentMigrationTableRowData[]) super.getRows();
  }

  @Override
  public ActionDocumentMigrationTableRowData rowAt(int index) {
    return (ActionDocumentMigrationTableRowData) super.rowAt(index);
  }

  public static class ActionDocumentMigrationTableRowData extends AbstractDocumentMigrationTableRowData {
    private static final long serialVersionUID = 1L;

    private ActionKey m_documentContentKey;

    public ActionKey getDocumentContentKey() {
      return m_documentContentKey;
    }

    public void setDocumentContentKey(ActionKey documentContentKey) {
      m_documentContentKey = documentContentKey;
    }
    /**
     * Uid of the row's message channel; unlike the content key, the knowledge and process step
     * rows have no such field.
     */
    private Uid m_messageChannel;

    public Uid getMessageChannel() {
      return m_messageChannel;
    }

    public void setMessageChannel(Uid messageChannel) {
      m_messageChannel = messageChannel;
    }
  }
}
