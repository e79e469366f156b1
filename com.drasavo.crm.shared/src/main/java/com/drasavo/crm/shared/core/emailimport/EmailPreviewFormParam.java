/*
 * Serializable holder for one EmailMessageKey, the message to show in a preview; the key stays
 * null until setEmailMessageKey is called.
 */
package com.drasavo.crm.shared.core.emailimport;

import java.io.Serializable;

public class EmailPreviewFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private EmailMessageKey m_emailMessageKey;

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }
}
