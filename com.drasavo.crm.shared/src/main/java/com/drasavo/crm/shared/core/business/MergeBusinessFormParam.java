/*
 * Serializable holder of the old and new BusinessKey that a merge starts from. Both are plain
 * fields with no checks, so either may stay null, and the two may even be the same key.
 */
package com.drasavo.crm.shared.core.business;

import java.io.Serializable;

public class MergeBusinessFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_oldBusinessKey;

  public BusinessKey getOldBusinessKey() {
    return m_oldBusinessKey;
  }

  public void setOldBusinessKey(BusinessKey oldBusinessKey) {
    m_oldBusinessKey = oldBusinessKey;
  }
  private BusinessKey m_newBusinessKey;

  public BusinessKey getNewBusinessKey() {
    return m_newBusinessKey;
  }

  public void setNewBusinessKey(BusinessKey newBusinessKey) {
    m_newBusinessKey = newBusinessKey;
  }
}
