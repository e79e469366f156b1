// Stand-in for the framework class org.eclipse.scout.commons.security.SimplePrincipal (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.security;

import java.io.Serializable;
import java.security.Principal;

/**
 * A principal that is just a name (a user id).
 */
public class SimplePrincipal implements Principal, Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;

  public SimplePrincipal(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name must not be null");
    }
    m_name = name;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SimplePrincipal && m_name.equals(((SimplePrincipal) o).m_name);
  }

  @Override
  public int hashCode() {
    return m_name.hashCode();
  }

  @Override
  public String toString() {
    return "SimplePrincipal[" + m_name + "]";
  }
}
