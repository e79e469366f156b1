package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

/**
 * Abstract core data model attribute.
 */
public class AbstractCoreDataModelAttribute implements Serializable {
  private static final long serialVersionUID = 1L;
  private boolean m_aggregatedValue;
  private boolean m_columnClause;

  public boolean isAggregatedValue() {
    return m_aggregatedValue;
  }

  public void setAggregatedValue(boolean aggregatedValue) {
    m_aggregatedValue = aggregatedValue;
  }

  public boolean isColumnClause() {
    return m_columnClause;
  }

  public void setColumnClause(boolean columnClause) {
    m_columnClause = columnClause;
  }
}
