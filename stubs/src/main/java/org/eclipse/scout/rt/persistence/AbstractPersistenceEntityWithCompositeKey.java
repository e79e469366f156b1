// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey, written from its callers.
package org.eclipse.scout.rt.persistence;

/**
 * Base of entities whose primary key is one composite key object (property "compositeKey") of type K.
 */
public abstract class AbstractPersistenceEntityWithCompositeKey<K> extends AbstractPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;
}
