/*
 * Serializable table page data for the SMTP server list: the overrides narrow the base page
 * methods to EmailSmtpTableRowData, with createRow fixing the type of added rows and getRowType
 * the type of the array getRows returns, so both must name the same class for the casts to hold.
 */
package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

public class EmailSmtpTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailSmtpTableRowData addRow() {
    return (EmailSmtpTableRowData) super.addRow();
  }

  @Override
  public EmailSmtpTableRowData addRow(int rowState) {
    return (EmailSmtpTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailSmtpTableRowData createRow() {
    // Every row added through addRow comes from here, which is what makes the addRow casts valid.
    return new EmailSmtpTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailSmtpTableRowData.class;
  }

  @Override
  public EmailSmtpTableRowData[] getRows() {
    return (EmailSmtpTableRowData[]) super.getRows();
  }

  @Override
  public EmailSmtpTableRowData rowAt(int index) {
    return (EmailSmtpTableRowData) super.rowAt(index);
  }

  public static class EmailSmtpTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Validity for the current runtime environment is kept as text, not as the form's boolean
     * flag.
     */
    private String m_validInCurrentRuntimeEnvironment;

    public String getValidInCurrentRuntimeEnvironment() {
      return m_validInCurrentRuntimeEnvironment;
    }

    public void setValidInCurrentRuntimeEnvironment(String validInCurrentRuntimeEnvironment) {
      m_validInCurrentRuntimeEnvironment = validInCurrentRuntimeEnvironment;
    }
    private EmailSmtpKey m_emailSmtpKey;

    public EmailSmtpKey getEmailSmtpKey() {
      return m_emailSmtpKey;
    }

    public void setEmailSmtpKey(EmailSmtpKey emailSmtpKey) {
      m_emailSmtpKey = emailSmtpKey;
    }
  }
}
