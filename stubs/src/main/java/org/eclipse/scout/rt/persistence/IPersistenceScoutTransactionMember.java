// Stand-in for the framework interface org.eclipse.scout.rt.persistence.IPersistenceScoutTransactionMember, written from its callers.
package org.eclipse.scout.rt.persistence;

import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.server.transaction.ITransactionMember;

/**
 * The member of a server transaction that holds the SQL92 session of that transaction.
 */
public interface IPersistenceScoutTransactionMember extends ITransactionMember {

  ISql92Session getSql92Session();
}
