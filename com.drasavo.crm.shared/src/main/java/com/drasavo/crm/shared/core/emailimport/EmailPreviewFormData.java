/*
 * Holds the data of an email preview form: the message key, header fields, plain and html bodies,
 * an attachments table and a log table. Value fields are reached by class through getFieldByClass,
 * each holding one typed value, while the message key and the html preview attachments are plain
 * properties outside the field data. Both tables keep typed rows, and their overrides only narrow
 * the return types of the base class.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public class EmailPreviewFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain property, not a field, so it is not reached through getFieldByClass.
   */
  private EmailMessageKey m_emailMessageKey;
  /**
   * Null until set; the getter hands out the stored array itself.
   */
  private RemoteFile[] m_htmlPreviewAttachments;

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }

  public RemoteFile[] getHtmlPreviewAttachments() {
    return m_htmlPreviewAttachments;
  }

  public void setHtmlPreviewAttachments(RemoteFile[] htmlPreviewAttachments) {
    m_htmlPreviewAttachments = htmlPreviewAttachments;
  }

  /**
   * Returns the field data instance of this class held by the form data; its value is a String
   * that may be null.
   */
  public BodyHtml getBodyHtml() {
    return getFieldByClass(BodyHtml.class);
  }

  public static class BodyHtml extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BodyPlain getBodyPlain() {
    return getFieldByClass(BodyPlain.class);
  }

  public static class BodyPlain extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailAccount getEmailAccount() {
    return getFieldByClass(EmailAccount.class);
  }

  public static class EmailAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public From getFrom() {
    return getFieldByClass(From.class);
  }

  public static class From extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ReceiptDate getReceiptDate() {
    return getFieldByClass(ReceiptDate.class);
  }

  /**
   * The only value field here holding a Date rather than a String.
   */
  public static class ReceiptDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public AttachmentsTable getAttachmentsTable() {
    return getFieldByClass(AttachmentsTable.class);
  }

  /**
   * The casts in these overrides expect the base class to build rows with createRow and row arrays
   * with getRowType, so all three must name the same row class or the casts fail.
   */
  public static class AttachmentsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AttachmentsTableRowData addRow() {
      return (AttachmentsTableRowData) super.addRow();
    }

    @Override
    public AttachmentsTableRowData addRow(int rowState) {
      return (AttachmentsTableRowData) super.addRow(rowState);
    }

    @Override
    public AttachmentsTableRowData createRow() {
      return new AttachmentsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AttachmentsTableRowData.class;
    }

    @Override
    public AttachmentsTableRowData[] getRows() {
      return (AttachmentsTableRowData[]) super.getRows();
    }

    @Override
    public AttachmentsTableRowData rowAt(int index) {
      return (AttachmentsTableRowData) super.rowAt(index);
    }

    public static class AttachmentsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Key of the attachment shown in the row, null if the row has none.
       */
      private EmailMessageAttachmentKey m_id;

      public EmailMessageAttachmentKey getId() {
        return m_id;
      }

      public void setId(EmailMessageAttachmentKey id) {
        m_id = id;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      private String m_extension;

      public String getExtension() {
        return m_extension;
      }

      public void setExtension(String extension) {
        m_extension = extension;
      }

      /**
       * An Integer, so a row can leave the size unset as null.
       */
      private Integer m_sizeInKb;

      public Integer getSizeInKb() {
        return m_sizeInKb;
      }

      public void setSizeInKb(Integer sizeInKb) {
        m_sizeInKb = sizeInKb;
      }
    }
  }

  public LogTable getLogTable() {
    return getFieldByClass(LogTable.class);
  }

  /**
   * Built the same way as AttachmentsTable, with LogTableRowData as its one row class.
   */
  public static class LogTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LogTableRowData addRow() {
      return (LogTableRowData) super.addRow();
    }

    @Override
    public LogTableRowData addRow(int rowState) {
      return (LogTableRowData) super.addRow(rowState);
    }

    @Override
    public LogTableRowData createRow() {
      return new LogTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return LogTableRowData.class;
    }

    @Override
    public LogTableRowData[] getRows() {
      return (LogTableRowData[]) super.getRows();
    }

    @Override
    public LogTableRowData rowAt(int index) {
      return (LogTableRowData) super.rowAt(index);
    }

    public static class LogTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * The person of the log entry, null when not set.
       */
      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private Date m_logDate;

      public Date getLogDate() {
        return m_logDate;
      }

      public void setLogDate(Date logDate) {
        m_logDate = logDate;
      }

      /**
       * Rule and operation are held as Uid values, not as keys.
       */
      private Uid m_rule;

      public Uid getRule() {
        return m_rule;
      }

      public void setRule(Uid rule) {
        m_rule = rule;
      }

      private Uid m_operation;

      public Uid getOperation() {
        return m_operation;
      }

      public void setOperation(Uid operation) {
        m_operation = operation;
      }

      /**
       * A Boolean, so besides true and false a row can leave it null.
       */
      private Boolean m_manual;

      public Boolean getManual() {
        return m_manual;
      }

      public void setManual(Boolean manual) {
        m_manual = manual;
      }

      /**
       * Free text of the log entry; may be null.
       */
      private String m_notes;

      public String getNotes() {
        return m_notes;
      }

      public void setNotes(String notes) {
        m_notes = notes;
      }
    }
  }
}
