// Stand-in for the framework class org.eclipse.scout.rt.persistence.AbstractDatabaseManager, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetup;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.server.transaction.ITransactionMember;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;
import org.hibernate.persister.entity.AbstractEntityPersister;

/**
 * Database manager on one Hibernate setup: each server transaction gets its own SQL92 session, registered as a member
 * of that transaction (under {@link #getScoutTransactionMemberId()}) so it commits or rolls back with it.
 */
public abstract class AbstractDatabaseManager implements IDatabaseManager {
  private final IHibernateSetup m_hibernateSetup;
  private final ISql92SessionFactory m_sql92SessionFactory;

  public AbstractDatabaseManager(IHibernateSetup hibernateSetup, ISql92SessionFactory sql92SessionFactory) {
    m_hibernateSetup = hibernateSetup;
    m_sql92SessionFactory = sql92SessionFactory;
  }

  /**
   * Id of the transaction member holding the session.
   */
  public abstract String getScoutTransactionMemberId();

  @Override
  public IHibernateSetup getHibernateSetup() {
    return m_hibernateSetup;
  }

  @Override
  public ISql92SessionFactory getSql92SessionFactory() {
    return m_sql92SessionFactory;
  }

  /**
   * Registers a member for the new session with the transaction and begins its database transaction.
   */
  protected IPersistenceScoutTransactionMember registerNewScoutTransaction(ITransaction t, ISql92Session session) throws ProcessingException {
    IPersistenceScoutTransactionMember m = new DefaultPersistenceScoutTransactionMember(getScoutTransactionMemberId(), session);
    t.registerMember(m);
    session.getSession().getTransaction().begin();
    return m;
  }

  @Override
  public ISql92Session currentSql92Session() {
    ITransaction t = ThreadContext.getTransaction();
    if (t == null) {
      throw new IllegalStateException("no server transaction on this thread");
    }
    ITransactionMember m = t.getMember(getScoutTransactionMemberId());
    if (m instanceof IPersistenceScoutTransactionMember) {
      return ((IPersistenceScoutTransactionMember) m).getSql92Session();
    }
    ISql92Session session = m_sql92SessionFactory.openSession();
    try {
      return registerNewScoutTransaction(t, session).getSql92Session();
    }
    catch (ProcessingException e) {
      session.getSession().close();
      throw new IllegalStateException("cannot join the server transaction", e);
    }
  }

  private Session hibernateSession() {
    return currentSql92Session().getSession();
  }

  @Override
  public void commitTransaction() {
    Session s = hibernateSession();
    s.flush();
    s.getTransaction().commit();
    s.getTransaction().begin();
  }

  @Override
  public void rollbackTransaction() {
    Session s = hibernateSession();
    s.getTransaction().rollback();
    s.clear();
    s.getTransaction().begin();
  }

  @Override
  public void beginNewTransaction() {
    commitTransaction();
  }

  /**
   * The entity under the row level constraints: null if there is none or it is not visible.
   */
  @Override
  public <T extends IPersistenceEntity<?>> T get(Class<T> type, Serializable key) {
    if (key == null) {
      return null;
    }
    ISql92Session s = currentSql92Session();
    if (s.isSuperUserMode() || m_sql92SessionFactory.getRowLevelConstraint(type, RowLevelAccessType.SELECT) == null) {
      return s.get(type, key);
    }
    List<T> list = createGetterQuery(type, key).list();
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public <T extends IPersistenceEntity<?>> T getSuperUser(Class<T> type, Serializable key) {
    if (key == null) {
      return null;
    }
    return currentSql92Session().get(type, key);
  }

  @Override
  public <T extends IPersistenceEntity<?>> HQuery<T> createGetterQuery(Class<T> resultType, Serializable key) {
    AbstractEntityPersister p = m_sql92SessionFactory.getPersister(resultType);
    if (p == null) {
      throw new IllegalArgumentException("not a mapped entity: " + resultType);
    }
    Sql92Binds binds = new Sql92Binds(hibernateSession().getTypeHelper(), "g__");
    String bind = binds.setObjectH(key, p.getIdentifierType());
    String text = "SELECT e FROM " + resultType.getSimpleName() + " AS e WHERE e." + p.getIdentifierPropertyName() + " = " + bind;
    return binds.applyQueryParameters(createSQL92Query(resultType, text));
  }

  @Override
  public HQuery<?> createSQL92Query(CharSequence sql92Text) {
    return createSQL92Query(Object.class, sql92Text);
  }

  @Override
  public <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92Text) {
    return currentSql92Session().createSQL92Query(resultType, sql92Text, false);
  }

  @Override
  public HQuery<?> createSuperUserSQL92Query(CharSequence sql92Text) {
    return createSuperUserSQL92Query(Object.class, sql92Text);
  }

  @Override
  public <T> HQuery<T> createSuperUserSQL92Query(Class<T> resultType, CharSequence sql92Text) {
    return currentSql92Session().createSQL92Query(resultType, sql92Text, true);
  }

  @Override
  public String createSQL92Text(CharSequence sql92Text, boolean includeRowLevelConstraints) {
    return currentSql92Session().createSQL92Text(sql92Text, includeRowLevelConstraints);
  }

  @Override
  public SQLQuery createNativeSQLQuery(CharSequence nativeSql) {
    return hibernateSession().createSQLQuery(nativeSql.toString());
  }

  /**
   * The call of a stored procedure, e.g. "PROC(?)", as native query "CALL PROC(?)".
   */
  @Override
  public SQLQuery createStoredProcedureCall(CharSequence call) {
    return hibernateSession().createSQLQuery("CALL " + call);
  }

  @Override
  public Long generateSequenceNextValue(String sequenceName) {
    String sql = m_sql92SessionFactory.getSessionFactoryImplementor().getDialect().getSequenceNextValString(sequenceName);
    Object v = hibernateSession().createSQLQuery(sql).uniqueResult();
    return v != null ? Long.valueOf(((Number) v).longValue()) : null;
  }

  @Override
  public void acquireDBConnectionInCurrentSession() {
    hibernateSession().doWork(new Work() {
      @Override
      public void execute(java.sql.Connection connection) {
        // taking the connection is all
      }
    });
  }
}
