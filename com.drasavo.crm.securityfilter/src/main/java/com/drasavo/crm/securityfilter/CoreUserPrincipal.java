package com.drasavo.crm.securityfilter;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user whose name and password the core user check (or a client certificate) confirmed. Two
 * principals with the same name are equal.
 */
public class CoreUserPrincipal implements Principal, Serializable {
  private static final long serialVersionUID = 1L;
  private final String m_name;

  public CoreUserPrincipal(String name) {
    m_name = name;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public boolean equals(Object obj) {
    // String.valueOf turns a null name into "null", so two null names are equal and neither equals
    // nor hashCode throws.
    return obj instanceof CoreUserPrincipal && String.valueOf(m_name).equals(String.valueOf(((CoreUserPrincipal) obj).m_name));
  }

  @Override
  public int hashCode() {
    // Uses the same String.valueOf form as equals, so equal principals share a hash code.
    return String.valueOf(m_name).hashCode();
  }

  @Override
  public String toString() {
    return "CoreUserPrincipal[" + m_name + "]";
  }
}
