/*
 * Form data for managing the tickets of a business: a table of phases plus value fields for a
 * phase schema and a classification schema. Each table row holds a phase Uid and the form data
 * that defines that phase. The table field's overrides narrow the base class return types to the
 * row class, so callers need no casts. The business key, ticket count and business type uid are
 * plain properties outside the field set.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketManagementFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The casts in addRow, getRows and rowAt hold as long as the base table builds its rows through
   * createRow and getRowType, and both name TicketPhaseTableRowData.
   */
  public static class TicketPhaseTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TicketPhaseTableRowData addRow() {
      return (TicketPhaseTableRowData) super.addRow();
    }

    @Override
    public TicketPhaseTableRowData addRow(int rowState) {
      return (TicketPhaseTableRowData) super.addRow(rowState);
    }

    @Override
    public TicketPhaseTableRowData createRow() {
      return new TicketPhaseTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TicketPhaseTableRowData.class;
    }

    @Override
    public TicketPhaseTableRowData[] getRows() {
      return (TicketPhaseTableRowData[]) super.getRows();
    }

    @Override
    public TicketPhaseTableRowData rowAt(int index) {
      return (TicketPhaseTableRowData) super.rowAt(index);
    }

    public static class TicketPhaseTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_phase;

      public Uid getPhase() {
        return m_phase;
      }

      public void setPhase(Uid phase) {
        m_phase = phase;
      }

      /**
       * Typed as the base AbstractFormData, so each row can carry whichever form data defines its
       * phase.
       */
      private AbstractFormData m_phaseDefinitionFormData;

      public AbstractFormData getPhaseDefinitionFormData() {
        return m_phaseDefinitionFormData;
      }

      public void setPhaseDefinitionFormData(AbstractFormData phaseDefinitionFormData) {
        m_phaseDefinitionFormData = phaseDefinitionFormData;
      }
    }
  }

  public TicketPhaseTable getTicketPhaseTable() {
    // Returns the table field registered under its class; the other field getters below work the
    // same way.
    return getFieldByClass(TicketPhaseTable.class);
  }

  public static class TicketPhaseSchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TicketPhaseSchema getTicketPhaseSchema() {
    return getFieldByClass(TicketPhaseSchema.class);
  }

  /**
   * A plain property rather than a form field, so it is not reached through getFieldByClass.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public static class TicketClassificationSchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TicketClassificationSchema getTicketClassificationSchema() {
    return getFieldByClass(TicketClassificationSchema.class);
  }

  private Long m_ticketCount;

  public void setTicketCount(Long ticketCount) {
    m_ticketCount = ticketCount;
  }

  private Uid m_businessTypeUid;

  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
