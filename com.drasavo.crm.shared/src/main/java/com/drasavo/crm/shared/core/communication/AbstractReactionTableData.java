/*
 * Abstract table field data for reaction rows in a form, with an abstract row class carrying an
 * attribute bean, a reaction flag, the processing user, a registration date and a link type Uid.
 * It narrows the return types of addRow, getRows and rowAt by casting, and adds helpers that put a
 * row into the non-changed state.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractReactionTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AttributeBean m_attributeBean;

    public AttributeBean getAttributeBean() {
      return m_attributeBean;
    }

    public void setAttributeBean(AttributeBean attributeBean) {
      m_attributeBean = attributeBean;
    }

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    private Boolean m_hasReaction;

    public Boolean getHasReaction() {
      return m_hasReaction;
    }

    public void setHasReaction(Boolean hasReaction) {
      m_hasReaction = hasReaction;
    }

    private UserKey m_processedBy;

    public UserKey getProcessedBy() {
      return m_processedBy;
    }

    public void setProcessedBy(UserKey processedBy) {
      m_processedBy = processedBy;
    }

    private Date m_registeredOn;

    public Date getRegisteredOn() {
      return m_registeredOn;
    }

    public void setRegisteredOn(Date registeredOn) {
      m_registeredOn = registeredOn;
    }

    private Uid m_linkType;

    public Uid getLinkType() {
      return m_linkType;
    }

    public void setLinkType(Uid linkType) {
      m_linkType = linkType;
    }

    /**
     * Marks the row as loaded, not changed.
     */
    public void markUnchanged() {
      // Scout row states tell unchanged rows apart from inserted, updated and deleted ones; this
      // resets the state to the unchanged one.
      setRowState(STATUS_NON_CHANGED);
    }
  }

  /**
   * Appends a row of a reaction that is stored already (state non-changed).
   */
  public AbstractReactionTableRowData addExistingRow() {
    // Passes the non-changed state explicitly instead of relying on whatever state addRow() picks.
    return addRow(AbstractTableRowData.STATUS_NON_CHANGED);
  }

  @Override
  public AbstractReactionTableRowData addRow() {
    // The casts hold only when the concrete subclass's createRow returns an
    // AbstractReactionTableRowData, as ReactionTable in AssignReactionFormData does.
    return (AbstractReactionTableRowData) super.addRow();
  }

  @Override
  public AbstractReactionTableRowData addRow(int rowState) {
    return (AbstractReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractReactionTableRowData[] getRows() {
    return (AbstractReactionTableRowData[]) super.getRows();
  }

  @Override
  public AbstractReactionTableRowData rowAt(int index) {
    return (AbstractReactionTableRowData) super.rowAt(index);
  }
}
