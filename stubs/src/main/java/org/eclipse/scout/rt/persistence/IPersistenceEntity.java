// Stand-in for the framework interface org.eclipse.scout.rt.persistence.IPersistenceEntity, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

/**
 * An entity mapped through Hibernate annotations, with primary key type K.
 */
public interface IPersistenceEntity<K> extends Serializable {
}
