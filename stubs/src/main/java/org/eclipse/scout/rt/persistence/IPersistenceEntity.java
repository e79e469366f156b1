// Stand-in for the framework interface org.eclipse.scout.rt.persistence.IPersistenceEntity, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

/**
 * An entity mapped through Hibernate annotations, with primary key type K.
 */
public interface IPersistenceEntity<K> extends Serializable {

  /**
   * The whole primary key (of type K); for an entity with a single key that key. Declared with result Object so that
   * entity types bounded by a wildcard base class and another interface stay valid.
   */
  Object getCompositeKey();

  void setCompositeKey(K key);

  /**
   * Sets the primary key; same as {@link #setCompositeKey(Object)}.
   */
  void setKey(K key);

  /**
   * Optimistic version counter, 0 while unset.
   */
  long getVersionId();

  void setVersionId(long versionId);
}
