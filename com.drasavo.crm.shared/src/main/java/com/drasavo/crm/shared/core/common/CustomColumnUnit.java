/*
 * Serializable bean for one custom column: an attribute external id resolved against the data
 * model, an aggregation type and an alias.
 */
package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

/**
 * Custom column unit.
 */
public class CustomColumnUnit implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_attributeExternalId;
  /**
   * Null or 0 counts as not aggregated when the multiple-values flag is computed.
   */
  private Integer m_aggregationType;
  private String m_alias;

  public String getAttributeExternalId() {
    return m_attributeExternalId;
  }

  public void setAttributeExternalId(String attributeExternalId) {
    m_attributeExternalId = attributeExternalId;
  }

  public Integer getAggregationType() {
    return m_aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    m_aggregationType = aggregationType;
  }

  public String getAlias() {
    return m_alias;
  }

  public void setAlias(String alias) {
    m_alias = alias;
  }
}
