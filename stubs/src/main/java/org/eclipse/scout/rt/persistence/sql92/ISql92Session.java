// Stand-in for the framework interface org.eclipse.scout.rt.persistence.sql92.ISql92Session, written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import java.io.Serializable;

import org.eclipse.scout.rt.persistence.HQuery;
import org.hibernate.Session;

/**
 * A Hibernate session that also runs SQL92 text: entity and property names are translated to tables and columns, row
 * level constraints are applied unless the session is in super user mode.
 */
public interface ISql92Session {

  Session getSession();

  ISql92SessionFactory getSql92SessionFactory();

  boolean isSuperUserMode();

  void setSuperUserMode(boolean superUserMode);

  boolean contains(Object entity);

  void detach(Object entity);

  void flush();

  /**
   * Flushes, then detaches all entities.
   */
  void flushAndClear();

  void persist(Object entity);

  /**
   * Inserts the entity, or overwrites the row with the same primary key; returns the persistent instance.
   */
  <T> T persistOrOverwrite(T entity);

  void refresh(Object entity);

  boolean exists(Class<?> type, Serializable key);

  void delete(Object entity);

  /**
   * Deletes the entity with the key; false if there is none.
   */
  boolean delete(Class<?> type, Object key);

  <T> T get(Class<T> type, Serializable key);

  /**
   * A query on SQL92 text; superUser true skips row level constraints.
   */
  <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92Text, boolean superUser);

  /**
   * The native SQL of the text.
   */
  String createSQL92Text(CharSequence sql92Text, boolean includeRowLevelConstraints);
}
