/*
 * Immutable pairing of a domain key with a master flag; CaseFrameData keeps these as the entries
 * of its item list. The static create infers the key type, so callers need not write out the type
 * argument.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

public class CaseFrameItemBean<T extends IDomainKey> implements Serializable {
  private static final long serialVersionUID = 1L;

  public CaseFrameItemBean(T itemKey, boolean master) {
    m_itemKey = itemKey;
    m_master = master;
  }

  public static <K extends IDomainKey> CaseFrameItemBean<K> create(K itemKey, boolean master) {
    return new CaseFrameItemBean<K>(itemKey, master);
  }

  private final T m_itemKey;

  public T getItemKey() {
    return m_itemKey;
  }

  private final boolean m_master;

  public boolean isMaster() {
    return m_master;
  }
}
