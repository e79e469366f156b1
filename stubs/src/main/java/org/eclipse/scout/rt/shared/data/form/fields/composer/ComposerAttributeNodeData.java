/*
 * Stand-in for the framework's composer attribute node (attribute, operator, values), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form.fields.composer;

import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;

public class ComposerAttributeNodeData extends TreeNodeData {
  private static final long serialVersionUID = 1L;

  private String m_attributeExternalId;
  private int m_operator;
  private Integer m_aggregationType;
  private Object[] m_values;
  private boolean m_negative;

  public String getAttributeExternalId() {
    return m_attributeExternalId;
  }

  public void setAttributeExternalId(String attributeExternalId) {
    m_attributeExternalId = attributeExternalId;
  }

  public int getOperator() {
    return m_operator;
  }

  public void setOperator(int operator) {
    m_operator = operator;
  }

  public Integer getAggregationType() {
    return m_aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    m_aggregationType = aggregationType;
  }

  public Object[] getValues() {
    return m_values;
  }

  public void setValues(Object[] values) {
    m_values = values;
  }

  public boolean isNegative() {
    return m_negative;
  }

  public void setNegative(boolean negative) {
    m_negative = negative;
  }

  /**
   * A copy whose values array is its own.
   */
  @Override
  public Object clone() {
    ComposerAttributeNodeData copy = (ComposerAttributeNodeData) super.clone();
    copy.m_values = m_values != null ? m_values.clone() : null;
    return copy;
  }
}
