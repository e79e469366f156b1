/*
 * Joins each Hibernate session to a Scout transaction. When a transaction is registered, it
 * requires the current server session to be an ICorePersistenceSession and enables the callingUser
 * filter for user 0. It then registers a commit member, begins the Hibernate transaction, and lets
 * the session activate its security filters. It also reads the current time from the database.
 */
package com.drasavo.crm.server.core.persistence;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractDatabaseManager;
import org.eclipse.scout.rt.persistence.DefaultPersistenceScoutTransactionMember;
import org.eclipse.scout.rt.persistence.IPersistenceScoutTransactionMember;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetup;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.hibernate.Session;

public class CoreDatabaseManager extends AbstractDatabaseManager {

  /**
   * Returned by getScoutTransactionMemberId and used as the id of each registered transaction
   * member.
   */
  public static final String SCOUT_TRANSACTION_MEMBER_ID = "com.drasavo.crm.server.core.persistence.CoreDatabase";

  public CoreDatabaseManager(IHibernateSetup hibernateSetup, ISql92SessionFactory sql92SessionFactoryExtension) {
    super(hibernateSetup, sql92SessionFactoryExtension);
  }

  public String getScoutTransactionMemberId() {
    return (SCOUT_TRANSACTION_MEMBER_ID);
  }

  protected IPersistenceScoutTransactionMember registerNewScoutTransaction(ITransaction t, ISql92Session sessionExt) throws ProcessingException {
    // A null session also fails the instanceof test, so the method throws before any filter or
    // member is set up.
    IServerSession scoutSession = ServerJob.getCurrentSession();
    if (!(scoutSession instanceof ICorePersistenceSession)) {
      throw new IllegalStateException("current scout session is not a " + ICorePersistenceSession.class.getName() + " (" + scoutSession + ")");
    }
    Session session = sessionExt.getSession();

    // always set callingUser filter to user 0 immediately; activateSecurityFilters activates the security filters later
    session.enableFilter("callingUser").setParameter("userNr", 0L);

    // create member to allow the commit phase
    IPersistenceScoutTransactionMember m = new DefaultPersistenceScoutTransactionMember(this.getScoutTransactionMemberId(), sessionExt);
    // The member is registered before the Hibernate transaction begins, and the security filters
    // are activated only after it has begun.
    t.registerMember(m);
    session.getTransaction().begin();
    ((ICorePersistenceSession) scoutSession).activateSecurityFilters(sessionExt);
    return m;
  }

  @Override
  public Date databaseTimestamp() {
    // Takes the time from the database rather than the JVM through a one-row query on BsiDual;
    // uniqueResult yields that single value.
    return (Date) createSQL92Query(Date.class, QL.select(QL.currentTimestamp()).from("BsiDual")).uniqueResult();
  }

}
