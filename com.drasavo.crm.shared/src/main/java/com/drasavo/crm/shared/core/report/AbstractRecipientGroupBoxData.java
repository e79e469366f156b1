/*
 * Carries the recipient group box between client and server as Scout form data. It holds a
 * recipient table, whose rows have a name, an e-mail, an address bean and To, Cc and Bcc flags,
 * plus a String subject field. Both are found through getFieldByClass, so callers reach them only
 * through getRecipientTable and getSubject.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractRecipientGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class RecipientTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RecipientTableRowData addRow() {
      return (RecipientTableRowData) super.addRow();
    }

    @Override
    public RecipientTableRowData addRow(int rowState) {
      return (RecipientTableRowData) super.addRow(rowState);
    }

    /**
     * Builds each row as RecipientTableRowData; together with getRowType, this is what lets the
     * casts in addRow, getRows and rowAt succeed.
     */
    @Override
    public RecipientTableRowData createRow() {
      return new RecipientTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RecipientTableRowData.class;
    }

    @Override
    public RecipientTableRowData[] getRows() {
      return (RecipientTableRowData[]) super.getRows();
    }

    @Override
    public RecipientTableRowData rowAt(int index) {
      return (RecipientTableRowData) super.rowAt(index);
    }

    public static class RecipientTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * The three delivery flags are plain booleans, false until set, and they are independent:
       * nothing here stops a row from being marked both To and Cc.
       */
      private boolean m_emailTo;
      private boolean m_emailBcc;
      private boolean m_emailCc;
      private String m_email;
      private String m_name;
      /**
       * Address bean held alongside the plain name and e-mail strings; the setters do not keep it
       * in step with them.
       */
      private RecipientAddressBean m_recipientAddress;

      public RecipientAddressBean getRecipientAddress() {
        return m_recipientAddress;
      }

      public String getName() {
        return m_name;
      }

      public String getEmail() {
        return m_email;
      }

      public boolean getEmailCc() {
        return m_emailCc;
      }

      public boolean getEmailBcc() {
        return m_emailBcc;
      }

      public boolean getEmailTo() {
        return m_emailTo;
      }

      public void setRecipientAddress(RecipientAddressBean recipientAddress) {
        m_recipientAddress = recipientAddress;
      }

      public void setEmail(String email) {
        m_email = email;
      }

      public void setName(String name) {
        m_name = name;
      }

      public void setEmailCc(boolean emailCc) {
        m_emailCc = emailCc;
      }

      public void setEmailBcc(boolean emailBcc) {
        m_emailBcc = emailBcc;
      }

      public void setEmailTo(boolean emailTo) {
        m_emailTo = emailTo;
      }
    }
  }

  public RecipientTable getRecipientTable() {
    return getFieldByClass(RecipientTable.class);
  }

  /**
   * Value field whose value is the subject text, null until set.
   */
  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }
}
