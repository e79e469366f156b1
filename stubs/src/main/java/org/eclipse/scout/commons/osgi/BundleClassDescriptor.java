// Stand-in for the framework class org.eclipse.scout.commons.osgi.BundleClassDescriptor (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.osgi;

import java.io.Serializable;

/**
 * Names a class together with the bundle that holds it.
 */
public class BundleClassDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_bundleSymbolicName;
  private final String m_className;

  public BundleClassDescriptor(String bundleSymbolicName, String className) {
    m_bundleSymbolicName = bundleSymbolicName;
    m_className = className;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BundleClassDescriptor)) {
      return false;
    }
    BundleClassDescriptor d = (BundleClassDescriptor) o;
    return String.valueOf(m_bundleSymbolicName).equals(String.valueOf(d.m_bundleSymbolicName)) && String.valueOf(m_className).equals(String.valueOf(d.m_className));
  }

  @Override
  public int hashCode() {
    return String.valueOf(m_bundleSymbolicName).hashCode() * 31 + String.valueOf(m_className).hashCode();
  }
}
