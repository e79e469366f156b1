package com.drasavo.crm.shared.core.business;

import java.io.Serializable;

public class MergeBusinessFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_oldBusinessKey;

  public BusinessKey getOldBusinessKey() {
    return m_oldBusinessKey;
  }
  private BusinessKey m_newBusinessKey;

  public BusinessKey getNewBusinessKey() {
    return m_newBusinessKey;
  }
}
