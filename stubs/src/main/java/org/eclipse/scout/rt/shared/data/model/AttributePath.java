/*
 * Stand-in for the framework's attribute path (an entity path plus the attribute at its end), written from the
 * project's callers. Immutable.
 */
package org.eclipse.scout.rt.shared.data.model;

public final class AttributePath {

  private final EntityPath m_entityPath;
  private final IDataModelAttribute m_attribute;

  public AttributePath(EntityPath entityPath, IDataModelAttribute attribute) {
    m_entityPath = entityPath == null ? EntityPath.EMPTY : entityPath;
    m_attribute = attribute;
  }

  public EntityPath getEntityPath() {
    return m_entityPath;
  }

  public IDataModelAttribute getAttribute() {
    return m_attribute;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AttributePath)) {
      return false;
    }
    AttributePath o = (AttributePath) obj;
    return o.m_entityPath.equals(m_entityPath) && (o.m_attribute == null ? m_attribute == null : o.m_attribute.equals(m_attribute));
  }

  @Override
  public int hashCode() {
    return m_entityPath.hashCode() ^ (m_attribute == null ? 0 : m_attribute.hashCode());
  }

  @Override
  public String toString() {
    return "AttributePath" + m_entityPath.elements() + "/" + m_attribute;
  }
}
