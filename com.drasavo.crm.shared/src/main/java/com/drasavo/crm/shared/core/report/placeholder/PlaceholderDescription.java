package com.drasavo.crm.shared.core.report.placeholder;

import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A placeholder found in a template: its name, its kind and the parameters the template gives it
 * beside the name (e.g. the table it stands in). Two descriptions are equal when name and kind are.
 */
public class PlaceholderDescription implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String m_name;
  private final ReportingPlaceholderType m_type;

  /**
   * Not part of equals or hashCode, so descriptions that differ only here compare equal. The map
   * is final but its contents are mutable.
   */
  private final Map<String, Object> m_hiddenParameters = new HashMap<String, Object>();

  public PlaceholderDescription(String name, ReportingPlaceholderType type) {
    m_name = name;
    m_type = type;
  }

  public String getName() {
    return m_name;
  }

  public ReportingPlaceholderType getType() {
    return m_type;
  }

  /**
   * @return the live map of the hidden parameters
   */
  public Map<String, Object> getHiddenParameters() {
    return m_hiddenParameters;
  }

  @Override
  public int hashCode() {
    // XOR of the two parts, with a null part counting as 0. It stays consistent with equals, which
    // compares the same two fields.
    return (m_name != null ? m_name.hashCode() : 0) ^ (m_type != null ? m_type.hashCode() : 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PlaceholderDescription)) {
      return false;
    }
    PlaceholderDescription o = (PlaceholderDescription) obj;
    // Names compare by value, with null equal to null. Types compare by identity (==).
    return (m_name == null ? o.m_name == null : m_name.equals(o.m_name)) && m_type == o.m_type;
  }

  @Override
  public String toString() {
    // A null part prints as "null", e.g. "null:Name" when the type is missing.
    return m_type + ":" + m_name;
  }
}
