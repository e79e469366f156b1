package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

public class CaseFrameItemBean<T extends IDomainKey> implements Serializable {
  private static final long serialVersionUID = 1L;
  private T m_itemKey;

  public T getItemKey() {
    return m_itemKey;
  }
  private boolean m_master;

  public boolean isMaster() {
    return m_master;
  }
}
