/*
 * Counts of connections and statements leased, released, prepared, closed or pending, plus a text
 * snapshot shown on the diagnostic page.
 */
package com.drasavo.crm.server.core.persistence.cp;

/**
 * Connection provider stats.
 */
public interface IConnectionProviderStats {

  String newStateSnapshot();

  long getConnectionCount();

  long getConnectionClosePendingCount();

  long getConnectionLeaseCount();

  long getConnectionReleaseCount();

  long getStatementPrepareCount();

  long getStatementCloseCount();

  long getStatementClosePendingCount();

  void resetDeltas();

}
