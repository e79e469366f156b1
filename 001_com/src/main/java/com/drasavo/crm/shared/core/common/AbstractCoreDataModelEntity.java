package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

/**
 * Abstract core data model entity.
 */
public class AbstractCoreDataModelEntity implements Serializable {
  private static final long serialVersionUID = 1L;
  private boolean m_columnClause;

  public boolean isColumnClause() {
    return m_columnClause;
  }

  public void setColumnClause(boolean columnClause) {
    m_columnClause = columnClause;
  }
}
