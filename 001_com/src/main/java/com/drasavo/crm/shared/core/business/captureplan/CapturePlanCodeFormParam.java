package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CapturePlanCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_key;

  public Object getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}
