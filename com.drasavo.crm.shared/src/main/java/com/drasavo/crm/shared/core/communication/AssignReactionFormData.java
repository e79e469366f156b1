/*
 * Form data carrying an ActionKey, an array of CommunicationKeys and a reaction table whose rows
 * are AbstractReactionTableData rows. The two key fields match those of AssignReactionFormParam
 * field for field.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AssignReactionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * An inner class, not static, so each instance belongs to an enclosing AssignReactionFormData.
   */
  public class ReactionTable extends AbstractReactionTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionTableRowData addRow() {
      return (ReactionTableRowData) super.addRow();
    }

    @Override
    public ReactionTableRowData addRow(int rowState) {
      return (ReactionTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionTableRowData createRow() {
      // Supplies the row class that the casts in AbstractReactionTableData expect; any other class
      // would make them fail.
      return new ReactionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReactionTableRowData.class;
    }

    @Override
    public ReactionTableRowData[] getRows() {
      return (ReactionTableRowData[]) super.getRows();
    }

    @Override
    public ReactionTableRowData rowAt(int index) {
      return (ReactionTableRowData) super.rowAt(index);
    }

    public class ReactionTableRowData extends AbstractReactionTableData.AbstractReactionTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ReactionTable getReactionTable() {
    // Returns the table instance this form data holds for the class, not a new one.
    return getFieldByClass(ReactionTable.class);
  }

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  private CommunicationKey[] m_communicationKeys;

  public CommunicationKey[] getCommunicationKeys() {
    return m_communicationKeys;
  }

  /**
   * Stores the caller's array itself, so later changes the caller makes to it show through the
   * getter.
   */
  public void setCommunicationKeys(CommunicationKey[] communicationKeys) {
    m_communicationKeys = communicationKeys;
  }
}
