package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Static facade: every call resolves the database manager or the current SQL92 session at call
 * time, so it works only where a current session exists.
 */
public final class JPA {

  /**
   * Private constructor; the class holds static methods only.
   */
  private JPA() {
  }

  /**
   * Looked up on each call rather than cached, so callers always act on the session current at
   * that moment.
   */
  public static ISql92Session currentSql92Session() {
    return ServerDomainRegistry.getDatabaseManager().currentSql92Session();
  }

  public static Date databaseTimestamp() {
    return ServerDomainRegistry.getDatabaseManager().databaseTimestamp();
  }

  public static void commitTransaction() {
    ServerDomainRegistry.getDatabaseManager().commitTransaction();
  }

  public static void rollbackTransaction() {
    ServerDomainRegistry.getDatabaseManager().rollbackTransaction();
  }

  public static void beginNewTransaction() {
    ServerDomainRegistry.getDatabaseManager().beginNewTransaction();
  }

  /**
   * Returns true if the given instance belongs to the current persistence context.
   */
  public static boolean contains(Object entity) {
    return JPA.currentSql92Session().contains(entity);
  }

  /**
   * Removes the given entity from JPA session controlling
   */
  public static void detach(Object entity) {
    JPA.currentSql92Session().detach(entity);
  }

  /**
   * flush updates and inserts.
   */
  public static void flush() {
    JPA.currentSql92Session().flush();
  }

  /**
   * Same as flush(). In addition, detaches all persistent entities from current JPA session.
   */
  public static void flushAndClear() {
    JPA.currentSql92Session().flushAndClear();
  }

  /**
   * Makes the given entity persistent in the current session.
   */
  public static void persist(Object entity) {
    JPA.currentSql92Session().persist(entity);
  }

  /**
   * insert the entity into database or update the entity into database if a entity is previously existing in database
   * with the same primary key.
   */
  public static <T> T persistOrOverwrite(T entity) {
    // Delegates to the session, which inserts or, for an existing primary key, overwrites the
    // stored row.
    return JPA.currentSql92Session().persistOrOverwrite(entity);
  }

  public static void refresh(Object entity) {
    JPA.currentSql92Session().refresh(entity);
  }

  /**
   * return true if entity is existing in the db
   */
  public static boolean exists(Class<?> type, Serializable key) {
    return currentSql92Session().exists(type, key);
  }

  /**
   * delete method (session). <br/>
   * deletes the entity from database if not contained in current JPA session or the entity is removed from current JPA
   * session, if it is contained.
   */
  public static void delete(Object entity) {
    JPA.currentSql92Session().delete(entity);
  }

  /**
   * Unlike delete(Object), this variant reports through its return value whether the delete
   * succeeded.
   */
  public static <T extends IPersistenceEntity<?>> boolean delete(Class<T> type, IDomainKey key) {
    return JPA.currentSql92Session().delete(type, key);
  }

  /**
   * Returns the instance of the given type identifies by the primary key. Null is returned, if the instance is not
   * found.
   */
  public static <T extends IPersistenceEntity<?>> T get(Class<T> type, Serializable key) {
    return ServerDomainRegistry.getDatabaseManager().get(type, key);
  }

  /**
   * Same lookup as get, but routed to the manager's super-user variant rather than the normal get.
   */
  public static <T extends IPersistenceEntity<?>> T getSuperUser(Class<T> type, Serializable key) {
    return ServerDomainRegistry.getDatabaseManager().getSuperUser(type, key);
  }

  public static <T extends IPersistenceEntity<?>> HQuery<T> createGetterQuery(Class<T> resultType, Serializable key) {
    return ServerDomainRegistry.getDatabaseManager().createGetterQuery(resultType, key);
  }

  /**
   * Super-user queries go through a separate manager method from createSQL92Query, so the two must
   * not be swapped.
   */
  public static HQuery<?> createSuperUserSQL92Query(CharSequence sql92String) {
    return ServerDomainRegistry.getDatabaseManager().createSuperUserSQL92Query(sql92String);
  }

  public static <T> HQuery<T> createSuperUserSQL92Query(Class<T> resultType, CharSequence sql92String) {
    return ServerDomainRegistry.getDatabaseManager().createSuperUserSQL92Query(resultType, sql92String);
  }

  /**
   * Returns the SQL text only; the flag decides whether row-level constraints are written into it.
   */
  public static String createSQL92Text(CharSequence sql92String, boolean includeRowLevelConstraints) {
    return ServerDomainRegistry.getDatabaseManager().createSQL92Text(sql92String, includeRowLevelConstraints);
  }

  public static HQuery<?> createSQL92Query(CharSequence sql92String) {
    return ServerDomainRegistry.getDatabaseManager().createSQL92Query(sql92String);
  }

  public static <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92String) {
    return ServerDomainRegistry.getDatabaseManager().createSQL92Query(resultType, sql92String);
  }

  /**
   * Creates a native SQLQuery (no strategies applied)
   */
  public static SQLQuery createNativeSQLQuery(CharSequence nativeQueryString) {
    // Bypasses the strategies the SQL92 query methods apply, so constraints that those add are
    // absent here.
    return ServerDomainRegistry.getDatabaseManager().createNativeSQLQuery(nativeQueryString);
  }

  /**
   * Creates a query that calls a stored procedure.
   */
  public static SQLQuery createStoredProcedureCall(CharSequence call) {
    return ServerDomainRegistry.getDatabaseManager().createStoredProcedureCall(call);
  }

  public static Long generateSequenceNextValue(String sequenceName) {
    return ServerDomainRegistry.getDatabaseManager().generateSequenceNextValue(sequenceName);
  }

  /**
   * Causes the current sql session to acquire a db connection for the current session.
   */
  public static void acquireDBConnectionInCurrentSession() {
    ServerDomainRegistry.getDatabaseManager().acquireDBConnectionInCurrentSession();
  }

  /**
   * @deprecated overlaps with {@link #persistOrOverwrite(Object)}
   */
  @Deprecated
  public static <T> T recreate(T entity) {
    // Kept only as an alias; the behaviour is exactly persistOrOverwrite.
    return JPA.persistOrOverwrite(entity);
  }

  /**
   * @deprecated overlaps with {@link #persistOrOverwrite(Object)}
   */
  @Deprecated
  public static <T> T merge(T entity) {
    return JPA.persistOrOverwrite(entity);
  }

  /**
   * @deprecated {@link #currentSessionExtension()} has been renamed to {@link #currentSql92Session()}
   */
  @Deprecated
  public static ISql92Session currentSessionExtension() {
    return JPA.currentSql92Session();
  }

  /**
   * @deprecated Use {@link #currentSql92Session()}.getSession(). Use this method only if you really want to use
   *             hibernate. The SQL DSL is preferred.
   */
  @Deprecated
  public static Session currentSession() {
    // Exposes the underlying Hibernate session from the current SQL92 session.
    return JPA.currentSql92Session().getSession();
  }

  /**
   * Concatenates two lists into a new list. If one of them is empty, the other one is returned as is.
   */
  @Deprecated
  public static <T> List<T> unionAll(List<T> x, List<T> y) {
    // When one list is empty the other is returned itself, not a copy, so later changes to the
    // result reach the caller's list.
    if (x.isEmpty()) {
      return y;
    }
    else if (y.isEmpty()) {
      return x;
    }
    else {
      // Sized to hold both lists; for 3 and 4 elements the new list gets capacity 7 and needs no
      // resizing.
      ArrayList<T> u = new ArrayList<T>(x.size() + y.size());
      u.addAll(x);
      u.addAll(y);
      return u;
    }
  }

}
