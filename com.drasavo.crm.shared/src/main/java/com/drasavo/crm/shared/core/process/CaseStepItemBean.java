/*
 * Serializable pairing of a domain root key with its display text, both null until a caller sets
 * them.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class CaseStepItemBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainRootKey m_itemKey;

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }

  private String m_displayText;

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }
}
