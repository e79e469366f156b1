/*
 * Serializable carrier of one EmailSmtpKey, the sole argument of prepareCreate and load on
 * IEmailSmtpProcessService; null is not checked here.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import java.io.Serializable;

public class EmailSmtpFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private EmailSmtpKey m_emailSmtpKey;

  public EmailSmtpKey getEmailSmtpKey() {
    return m_emailSmtpKey;
  }

  public void setEmailSmtpKey(EmailSmtpKey emailSmtpKey) {
    m_emailSmtpKey = emailSmtpKey;
  }
}
