// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractPersistenceEntity, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

/**
 * Entity base: property values live in a map that the annotated getters and setters read and write, so Hibernate
 * (property access) and the code see the same state. This class is no mapped superclass, so its own accessors are not
 * mapped.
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

  /**
   * The value of the getter annotated with {@link Id}; entities with a composite key override this.
   */
  @SuppressWarnings("unchecked")
  @Override
  public K getCompositeKey() {
    return (K) invoke(idGetter(), new Object[0]);
  }

  /**
   * Sets the key through the setter of the {@link Id} property; entities with a composite key override this.
   */
  @Override
  public void setCompositeKey(K key) {
    Method getter = idGetter();
    String name = "set" + getter.getName().substring(getter.getName().startsWith("is") ? 2 : 3);
    for (Method m : getClass().getMethods()) {
      if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
        invoke(m, new Object[]{key});
        return;
      }
    }
    throw new IllegalStateException("no setter " + name + " on " + getClass().getName());
  }

  /**
   * Entities with a single key override this with their key setter.
   */
  @Override
  public void setKey(K key) {
    setCompositeKey(key);
  }

  @Override
  public long getVersionId() {
    Long value = getPropertyImpl("versionId");
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  private Method idGetter() {
    for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (m.getAnnotation(Id.class) != null && m.getParameterTypes().length == 0) {
          m.setAccessible(true);
          return m;
        }
      }
    }
    throw new IllegalStateException("no @Id getter on " + getClass().getName());
  }

  private Object invoke(Method m, Object[] args) {
    try {
      m.setAccessible(true);
      return m.invoke(this, args);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

  /**
   * Entities of one class are equal when they have the same key (a stored and a new entity of the same key match).
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    Object key = o != null && o.getClass() == getClass() ? getCompositeKey() : null;
    return key != null && key.equals(((AbstractPersistenceEntity<?>) o).getCompositeKey());
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + m_properties;
  }
}
