// Stand-in for the framework class org.eclipse.scout.commons.holders.NVPair (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

import java.io.Serializable;

/**
 * A named value, e.g. a bind of an SQL statement.
 */
public class NVPair implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;
  private final Object m_value;

  public NVPair(String name, Object value) {
    m_name = name;
    m_value = value;
  }

  public String getName() {
    return m_name;
  }

  public Object getValue() {
    return m_value;
  }

  @Override
  public String toString() {
    return m_name + "=" + m_value;
  }
}
