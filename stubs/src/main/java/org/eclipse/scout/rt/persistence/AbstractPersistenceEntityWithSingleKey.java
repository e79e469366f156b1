// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey, written from its callers.
package org.eclipse.scout.rt.persistence;

/**
 * Base of entities whose primary key is one key object (property "key") of type K.
 */
public abstract class AbstractPersistenceEntityWithSingleKey<K> extends AbstractPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;
}
