/*
 * Serializable table page data for the email account list, with one nested row class. Every
 * override narrows a base-class method to EmailAccountTableRowData: createRow decides the instance
 * type, getRowType the array type, and addRow, getRows and rowAt only cast what the base class
 * returns.
 */
package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

public class EmailAccountTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailAccountTableRowData addRow() {
    // The cast holds because the base class builds each added row through createRow, which here
    // returns EmailAccountTableRowData; changing createRow to another type would make this throw
    // ClassCastException.
    return (EmailAccountTableRowData) super.addRow();
  }

  @Override
  public EmailAccountTableRowData addRow(int rowState) {
    return (EmailAccountTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailAccountTableRowData createRow() {
    return new EmailAccountTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailAccountTableRowData.class;
  }

  @Override
  public EmailAccountTableRowData[] getRows() {
    // The base class allocates the returned array with the class from getRowType, so getRowType
    // must stay EmailAccountTableRowData.class or this array cast fails; with no rows it yields an
    // empty array of that type.
    return (EmailAccountTableRowData[]) super.getRows();
  }

  @Override
  public EmailAccountTableRowData rowAt(int index) {
    return (EmailAccountTableRowData) super.rowAt(index);
  }

  public static class EmailAccountTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, unlike the boolean verified flag on EmailAccountFormData; null until set.
     */
    private String m_validInCurrentRuntimeEnvironment;

    public String getValidInCurrentRuntimeEnvironment() {
      return m_validInCurrentRuntimeEnvironment;
    }

    public void setValidInCurrentRuntimeEnvironment(String validInCurrentRuntimeEnvironment) {
      m_validInCurrentRuntimeEnvironment = validInCurrentRuntimeEnvironment;
    }
    private EmailAccountKey m_accountKey;

    public EmailAccountKey getAccountKey() {
      return m_accountKey;
    }

    public void setAccountKey(EmailAccountKey accountKey) {
      m_accountKey = accountKey;
    }
    /**
     * Boolean wrappers here and below may be null, so compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    private Boolean m_default;

    public Boolean getDefault() {
      return m_default;
    }

    public void setDefault(Boolean value) {
      m_default = value;
    }
    private String m_emailAddress;

    public String getEmailAddress() {
      return m_emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
      m_emailAddress = emailAddress;
    }
    private EmailSmtpKey m_emailSmtpKey;

    public EmailSmtpKey getEmailSmtpKey() {
      return m_emailSmtpKey;
    }

    public void setEmailSmtpKey(EmailSmtpKey emailSmtpKey) {
      m_emailSmtpKey = emailSmtpKey;
    }
    private Boolean m_processedWithBsi;

    public Boolean getProcessedWithBsi() {
      return m_processedWithBsi;
    }

    public void setProcessedWithBsi(Boolean processedWithBsi) {
      m_processedWithBsi = processedWithBsi;
    }
    private Boolean m_ticketNotification;

    public Boolean getTicketNotification() {
      return m_ticketNotification;
    }

    public void setTicketNotification(Boolean ticketNotification) {
      m_ticketNotification = ticketNotification;
    }
  }
}
