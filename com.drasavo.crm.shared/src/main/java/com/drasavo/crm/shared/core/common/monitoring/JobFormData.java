/*
 * Carries the job form's values. A job key and a series pattern are plain properties. The
 * timemachine box, active flag, next run, name, type and notification table are field data, each
 * looked up by its class. The notification table holds one row per notification: its key, the job
 * status and type as Uid codes, and an email and phone number. The table's overrides only narrow
 * return types to its row class; the casts hold only because createRow and getRowType name that
 * same class.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Job form data.
 */
public class JobFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain property outside the field data, so getFieldByClass never returns it; it can only be
   * read and written through these accessors.
   */
  private JobKey m_jobKey;
  private SeriesPattern m_seriesPattern;

  public JobKey getJobKey() {
    return m_jobKey;
  }

  public void setJobKey(JobKey jobKey) {
    m_jobKey = jobKey;
  }

  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  /**
   * Each getter looks up the instance of the inner field class by its class. The inner classes add
   * nothing but a serial id, so the value type comes only from the generic argument.
   */
  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  public class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public NextRun getNextRun() {
    return getFieldByClass(NextRun.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Active holds a Boolean and Name a String, but NextRun and Type are typed Object, so callers
   * must cast their values.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class NextRun extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public NotificationTable getNotificationTable() {
    return getFieldByClass(NotificationTable.class);
  }

  public class NotificationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public NotificationTableRowData addRow() {
      // The cast holds because the base addRow builds its row through createRow, which returns
      // this row class. If createRow returned another class, this line would throw
      // ClassCastException.
      return (NotificationTableRowData) super.addRow();
    }

    @Override
    public NotificationTableRowData addRow(int rowState) {
      return (NotificationTableRowData) super.addRow(rowState);
    }

    @Override
    public NotificationTableRowData createRow() {
      return new NotificationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must name the same class createRow returns, because the base class builds the array that
      // getRows casts from this type.
      return NotificationTableRowData.class;
    }

    @Override
    public NotificationTableRowData[] getRows() {
      return (NotificationTableRowData[]) super.getRows();
    }

    @Override
    public NotificationTableRowData rowAt(int index) {
      return (NotificationTableRowData) super.rowAt(index);
    }

    public static class NotificationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Each row stores the notification key, the job status and type as Uid codes, and the email
       * and phone number as free strings. No setter checks its input, and every field starts null.
       */
      private JobNotificationKey m_jobNotificationKey;

      public JobNotificationKey getJobNotificationKey() {
        return m_jobNotificationKey;
      }

      public void setJobNotificationKey(JobNotificationKey jobNotificationKey) {
        m_jobNotificationKey = jobNotificationKey;
      }

      private Uid m_jobStatus;

      public Uid getJobStatus() {
        return m_jobStatus;
      }

      public void setJobStatus(Uid jobStatus) {
        m_jobStatus = jobStatus;
      }

      private Uid m_type;

      public Uid getType() {
        return m_type;
      }

      public void setType(Uid type) {
        m_type = type;
      }

      private String m_email;

      public String getEmail() {
        return m_email;
      }

      public void setEmail(String email) {
        m_email = email;
      }

      private String m_phoneNumber;

      public String getPhoneNumber() {
        return m_phoneNumber;
      }

      public void setPhoneNumber(String phoneNumber) {
        m_phoneNumber = phoneNumber;
      }
    }
  }
}
