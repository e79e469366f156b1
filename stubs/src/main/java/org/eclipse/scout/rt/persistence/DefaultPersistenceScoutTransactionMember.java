// Stand-in for the framework class org.eclipse.scout.rt.persistence.DefaultPersistenceScoutTransactionMember, written from its callers.
package org.eclipse.scout.rt.persistence;

import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Commits or rolls back the Hibernate transaction of the SQL92 session with the server transaction and closes the
 * session at the end.
 */
public class DefaultPersistenceScoutTransactionMember extends AbstractTransactionMember implements IPersistenceScoutTransactionMember {
  private final ISql92Session m_sql92Session;

  public DefaultPersistenceScoutTransactionMember(String memberId, ISql92Session sql92Session) {
    super(memberId);
    m_sql92Session = sql92Session;
  }

  @Override
  public ISql92Session getSql92Session() {
    return m_sql92Session;
  }

  private Transaction transaction() {
    Session s = m_sql92Session.getSession();
    return s.isOpen() ? s.getTransaction() : null;
  }

  @Override
  public boolean needsCommit() {
    Transaction t = transaction();
    return t != null && t.isActive();
  }

  /**
   * Writes pending changes, so database errors fail the transaction before anything commits.
   */
  @Override
  public boolean commitPhase1() {
    m_sql92Session.flush();
    return true;
  }

  @Override
  public void commitPhase2() {
    Transaction t = transaction();
    if (t != null && t.isActive()) {
      t.commit();
    }
  }

  @Override
  public void rollback() {
    Transaction t = transaction();
    if (t != null && t.isActive()) {
      t.rollback();
    }
  }

  @Override
  public void release() {
    Session s = m_sql92Session.getSession();
    if (s.isOpen()) {
      s.close();
    }
  }
}
