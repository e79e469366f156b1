/*
 * Serializable filter of an entity key and an internal-person flag; with no setters, a new
 * instance holds null and false.
 */
package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;

public class ValuePerEntityFilter implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_entityKey;
  private boolean m_excludeInternalPersons;

  public Long getEntityKey() {
    return m_entityKey;
  }

  public boolean isExcludeInternalPersons() {
    return m_excludeInternalPersons;
  }
}
