/*
 * Base data model attribute whose visible and column clause flags start as true and whose
 * aggregated flag starts as false; its text comes from the class name and its values are formatted
 * with toString.
 */
package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Abstract core data model attribute.
 */
public class AbstractCoreDataModelAttribute implements IDataModelAttribute, Serializable {
  private static final long serialVersionUID = 1L;
  private IDataModelEntity m_parentEntity;
  private boolean m_visible = true;
  private boolean m_aggregatedValue;
  private boolean m_columnClause = true;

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

  /**
   * The class name without the "Attribute" suffix.
   */
  @Override
  public String getText() {
    String name = getClass().getSimpleName();
    // For a class CompanyNameAttribute this gives CompanyName; a class named just Attribute gives
    // an empty text, and so does an anonymous subclass, because its simple name is empty.
    return name.endsWith("Attribute") ? name.substring(0, name.length() - "Attribute".length()) : name;
  }

  /**
   * No type constant is configured for core attributes.
   */
  @Override
  public int getType() {
    // Zero for every subclass that does not override it.
    return 0;
  }

  @Override
  public IDataModelEntity getParentEntity() {
    return m_parentEntity;
  }

  public void setParentEntity(IDataModelEntity parentEntity) {
    m_parentEntity = parentEntity;
  }

  @Override
  public boolean isMultiValued() {
    return false;
  }

  @Override
  public boolean isVisible() {
    return m_visible;
  }

  @Override
  public void setVisible(boolean visible) {
    m_visible = visible;
  }

  @Override
  public String formatValue(Object value) {
    // A null value stays null rather than becoming the text null.
    return value == null ? null : value.toString();
  }
}
