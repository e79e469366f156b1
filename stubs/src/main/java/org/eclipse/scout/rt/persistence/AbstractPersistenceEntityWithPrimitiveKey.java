// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey, written from its callers.
package org.eclipse.scout.rt.persistence;

/**
 * Base of entities whose primary key is a plain long.
 */
public abstract class AbstractPersistenceEntityWithPrimitiveKey extends AbstractPersistenceEntity<Long> {
  private static final long serialVersionUID = 1L;
}
