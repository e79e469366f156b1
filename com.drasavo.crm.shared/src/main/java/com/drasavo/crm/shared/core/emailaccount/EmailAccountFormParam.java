/*
 * Serializable carrier of one EmailAccountKey, the single argument of prepareCreate and load on
 * IEmailAccountProcessService; nothing here checks the key, so null passes through unchanged.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import java.io.Serializable;

public class EmailAccountFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private EmailAccountKey m_emailAccountKey;

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }
}
