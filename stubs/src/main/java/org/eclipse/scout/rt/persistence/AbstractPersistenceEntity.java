// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractPersistenceEntity, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * Entity base: property values live in a map that the annotated getters and setters read and write, so Hibernate
 * (property access) and the code see the same state.
 */
public abstract class AbstractPersistenceEntity<K> implements IPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;

  private final Map<String, Object> m_properties = new HashMap<String, Object>();

  /**
   * The value of the property, typed as the caller expects it.
   */
  @SuppressWarnings("unchecked")
  protected <V> V getPropertyImpl(String name) {
    return (V) m_properties.get(name);
  }

  protected void setPropertyImpl(String name, Object value) {
    m_properties.put(name, value);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + m_properties;
  }
}
