// Stand-in for the framework interface org.eclipse.scout.rt.persistence.IDatabaseManager, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;
import java.util.Date;

import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetup;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.hibernate.SQLQuery;

/**
 * Database access of the server: the SQL92 session of the current server transaction and queries in it.
 */
public interface IDatabaseManager {

  IHibernateSetup getHibernateSetup();

  ISql92SessionFactory getSql92SessionFactory();

  /**
   * The SQL92 session of the current server transaction, opened and registered with it on first use.
   */
  ISql92Session currentSql92Session();

  /**
   * The current time of the database.
   */
  Date databaseTimestamp();

  /**
   * Commits the work done so far and goes on in a new database transaction.
   */
  void commitTransaction();

  /**
   * Rolls back the work done so far and goes on in a new database transaction.
   */
  void rollbackTransaction();

  /**
   * Same as {@link #commitTransaction()}: later work runs in a new database transaction.
   */
  void beginNewTransaction();

  <T extends IPersistenceEntity<?>> T get(Class<T> type, Serializable key);

  /**
   * {@link #get(Class, Serializable)} ignoring the row level constraints.
   */
  <T extends IPersistenceEntity<?>> T getSuperUser(Class<T> type, Serializable key);

  /**
   * A query for the entity with the key, under the row level constraints.
   */
  <T extends IPersistenceEntity<?>> HQuery<T> createGetterQuery(Class<T> resultType, Serializable key);

  HQuery<?> createSQL92Query(CharSequence sql92Text);

  <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92Text);

  HQuery<?> createSuperUserSQL92Query(CharSequence sql92Text);

  <T> HQuery<T> createSuperUserSQL92Query(Class<T> resultType, CharSequence sql92Text);

  String createSQL92Text(CharSequence sql92Text, boolean includeRowLevelConstraints);

  SQLQuery createNativeSQLQuery(CharSequence nativeSql);

  SQLQuery createStoredProcedureCall(CharSequence call);

  Long generateSequenceNextValue(String sequenceName);

  /**
   * Makes the current session take its JDBC connection now.
   */
  void acquireDBConnectionInCurrentSession();
}
