/*
 * Abstract form field data for a call history box with one table field, CallHistoryTable. Its rows
 * describe a call by date, CtiCallKey, two phone numbers, person key, phase Uid and text.
 * SoftPhoneFormData.CallHistoryBox extends this class unchanged.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractPhoneCallHistoryBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * Inner class tied to an enclosing box instance. The overrides narrow the base row methods to
   * CallHistoryTableRowData.
   */
  public class CallHistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CallHistoryTableRowData addRow() {
      return (CallHistoryTableRowData) super.addRow();
    }

    @Override
    public CallHistoryTableRowData addRow(int rowState) {
      return (CallHistoryTableRowData) super.addRow(rowState);
    }

    @Override
    public CallHistoryTableRowData createRow() {
      // addRow, getRows and rowAt cast to this row class, so createRow and getRowType must keep
      // naming the same class.
      return new CallHistoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CallHistoryTableRowData.class;
    }

    @Override
    public CallHistoryTableRowData[] getRows() {
      return (CallHistoryTableRowData[]) super.getRows();
    }

    @Override
    public CallHistoryTableRowData rowAt(int index) {
      return (CallHistoryTableRowData) super.rowAt(index);
    }

    public class CallHistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Date m_callDate;

      public Date getCallDate() {
        return m_callDate;
      }

      public void setCallDate(Date callDate) {
        m_callDate = callDate;
      }

      /**
       * Key of the call, the type that ISoftPhoneProcessService.removeCalls takes, so a row's key
       * can be handed to that method.
       */
      private CtiCallKey m_callKey;

      public CtiCallKey getCallKey() {
        return m_callKey;
      }

      public void setCallKey(CtiCallKey callKey) {
        m_callKey = callKey;
      }

      /**
       * Each call has two numbers, externalPhoneNo and phoneNo, stored separately and each kept as
       * given.
       */
      private String m_externalPhoneNo;

      public String getExternalPhoneNo() {
        return m_externalPhoneNo;
      }

      public void setExternalPhoneNo(String externalPhoneNo) {
        m_externalPhoneNo = externalPhoneNo;
      }

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      /**
       * The phase is a Uid, the same type as the dialed, accepted and missed code Uids in
       * CtiCallPhaseCodeType.
       */
      private Uid m_phase;

      public Uid getPhase() {
        return m_phase;
      }

      public void setPhase(Uid phase) {
        m_phase = phase;
      }

      private String m_phoneNo;

      public String getPhoneNo() {
        return m_phoneNo;
      }

      public void setPhoneNo(String phoneNo) {
        m_phoneNo = phoneNo;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  public CallHistoryTable getCallHistoryTable() {
    return getFieldByClass(CallHistoryTable.class);
  }
}
