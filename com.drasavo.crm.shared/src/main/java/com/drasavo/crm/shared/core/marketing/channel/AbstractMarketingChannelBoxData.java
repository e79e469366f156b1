/*
 * Abstract field data for a marketing channel box. It holds a channel table and a NoInteractions
 * flag, both fetched by class with getFieldByClass. ChannelTable narrows its inherited row
 * accessors to ChannelTableRowData by casting, which holds because its createRow and getRowType
 * name that class. Each row holds a channel Uid, a checked flag, a change user and change date, an
 * involved actions count and a last action text.
 */
package com.drasavo.crm.shared.core.marketing.channel;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractMarketingChannelBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class ChannelTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChannelTableRowData addRow() {
      // The cast relies on createRow returning ChannelTableRowData, so changing the row class
      // means changing every override here.
      return (ChannelTableRowData) super.addRow();
    }

    @Override
    public ChannelTableRowData addRow(int rowState) {
      return (ChannelTableRowData) super.addRow(rowState);
    }

    @Override
    public ChannelTableRowData createRow() {
      return new ChannelTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChannelTableRowData.class;
    }

    @Override
    public ChannelTableRowData[] getRows() {
      // Assumes the superclass builds the array with the runtime type given by getRowType;
      // otherwise the cast throws ClassCastException.
      return (ChannelTableRowData[]) super.getRows();
    }

    @Override
    public ChannelTableRowData rowAt(int index) {
      return (ChannelTableRowData) super.rowAt(index);
    }

    public static class ChannelTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_channel;

      public Uid getChannel() {
        return m_channel;
      }

      public void setChannel(Uid channel) {
        m_channel = channel;
      }
      /**
       * Primitive boolean, so an unset row reads as false rather than null, unlike the wrapped
       * fields around it.
       */
      private boolean m_checked;

      public void setChecked(boolean checked) {
        m_checked = checked;
      }
      private UserKey m_changeUser;

      public void setChangeUser(UserKey changeUser) {
        m_changeUser = changeUser;
      }
      private Date m_changeDate;

      public void setChangeDate(Date changeDate) {
        m_changeDate = changeDate;
      }

      public boolean getChecked() {
        return m_checked;
      }

      public Date getChangeDate() {
        return m_changeDate;
      }

      public UserKey getChangeUser() {
        return m_changeUser;
      }
      /**
       * Long wrapper, so a missing count stays null and can be told apart from a count of zero.
       */
      private Long m_involvedActions;

      public Long getInvolvedActions() {
        return m_involvedActions;
      }

      public void setInvolvedActions(Long involvedActions) {
        m_involvedActions = involvedActions;
      }
      private String m_lastAction;

      public String getLastAction() {
        return m_lastAction;
      }

      public void setLastAction(String lastAction) {
        m_lastAction = lastAction;
      }
    }
  }

  /**
   * Looked up by class like the other box fields, so subclasses reach the table through this
   * getter.
   */
  public ChannelTable getChannelTable() {
    return getFieldByClass(ChannelTable.class);
  }

  /**
   * Boolean wrapper, so the flag can be true, false or null when never set.
   */
  public static class NoInteractions extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public NoInteractions getNoInteractions() {
    return getFieldByClass(NoInteractions.class);
  }
}
