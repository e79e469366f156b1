package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class ActionTargetGroupTypeCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;

  public Uid getKey() {
    return m_key;
  }
}
