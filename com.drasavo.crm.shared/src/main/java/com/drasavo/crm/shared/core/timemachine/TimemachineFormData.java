/*
 * Carries the time machine's timeline as form data: a single table field whose rows each hold a
 * change key, a previous change key, a person, a change date, a tool tip, a form data object with
 * a completeness flag, and field ids. Callers reach the table through getTimelineTable and add
 * rows with addRow. addRow returns the typed row, so the call site needs no cast. The overrides in
 * the table class only narrow the Scout base class's return types, and each of them depends on
 * createRow and getRowType naming the same row class.
 */
package com.drasavo.crm.shared.core.timemachine;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Timemachine form data.
 */
public class TimemachineFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TimelineTable getTimelineTable() {
    // getFieldByClass returns the table instance this form data already holds for the class, not a
    // new one, so rows added through it stay in this form data.
    return getFieldByClass(TimelineTable.class);
  }

  public class TimelineTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TimelineTableRowData addRow() {
      // The cast holds because the base class builds new rows through createRow, which returns
      // TimelineTableRowData.
      return (TimelineTableRowData) super.addRow();
    }

    @Override
    public TimelineTableRowData addRow(int rowState) {
      return (TimelineTableRowData) super.addRow(rowState);
    }

    @Override
    public TimelineTableRowData createRow() {
      return new TimelineTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must name the same class that createRow returns; otherwise the array cast in getRows and
      // the row casts throw ClassCastException.
      return TimelineTableRowData.class;
    }

    @Override
    public TimelineTableRowData[] getRows() {
      // The cast holds only when the array the base class returns has TimelineTableRowData as its
      // runtime component type.
      return (TimelineTableRowData[]) super.getRows();
    }

    @Override
    public TimelineTableRowData rowAt(int index) {
      return (TimelineTableRowData) super.rowAt(index);
    }

    /**
     * Row bean for the timeline table. Its setters take any value, including null, and nothing
     * here checks that the change key and the previous change key differ.
     */
    public static class TimelineTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private IChangeKey m_changeKey;

      public IChangeKey getChangeKey() {
        return m_changeKey;
      }

      public void setChangeKey(IChangeKey changeKey) {
        m_changeKey = changeKey;
      }

      private IChangeKey m_previousChangeKey;

      public IChangeKey getPreviousChangeKey() {
        return m_previousChangeKey;
      }

      public void setPreviousChangeKey(IChangeKey previousChangeKey) {
        m_previousChangeKey = previousChangeKey;
      }

      private String m_person;

      public String getPerson() {
        return m_person;
      }

      public void setPerson(String person) {
        m_person = person;
      }

      private Date m_evtChange;

      public Date getEvtChange() {
        return m_evtChange;
      }

      public void setEvtChange(Date evtChange) {
        m_evtChange = evtChange;
      }

      private String m_toolTip;

      public String getToolTip() {
        return m_toolTip;
      }

      public void setToolTip(String toolTip) {
        m_toolTip = toolTip;
      }

      /**
       * Typed as the base AbstractFormData, so a reader must cast it to the concrete form data
       * type it expects.
       */
      private AbstractFormData m_formData;

      public AbstractFormData getFormData() {
        return m_formData;
      }

      public void setFormData(AbstractFormData formData) {
        m_formData = formData;
      }

      /**
       * A Boolean wrapper, so null is a third state beside true and false, and unboxing an unset
       * value throws NullPointerException.
       */
      private Boolean m_isCompleteFormData;

      public Boolean getIsCompleteFormData() {
        return m_isCompleteFormData;
      }

      public void setIsCompleteFormData(Boolean isCompleteFormData) {
        m_isCompleteFormData = isCompleteFormData;
      }

      private TimemachineFieldIds m_fieldIds;

      public TimemachineFieldIds getFieldIds() {
        return m_fieldIds;
      }

      public void setFieldIds(TimemachineFieldIds fieldIds) {
        m_fieldIds = fieldIds;
      }
    }
  }

}
