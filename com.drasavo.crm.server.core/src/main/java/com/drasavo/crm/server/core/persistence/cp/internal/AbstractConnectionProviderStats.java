/*
 * Counts pool events on atomic counters; the pool calls the event methods and monitors read the
 * IConnectionProviderStats getters. Each event method moves one or two counters. The open and
 * pending counts rise and fall with open, pending and close events. The lease, release, prepare
 * and statement close counts only grow until resetDeltas sets them back to zero.
 */
package com.drasavo.crm.server.core.persistence.cp.internal;

import java.util.concurrent.atomic.AtomicLong;

import com.drasavo.crm.server.core.persistence.cp.IConnectionProviderStats;

/**
 * Counters of a connection pool. Open connections and pending closes are current levels; lease,
 * release, prepare and close counts are deltas cleared by {@link #resetDeltas()}.
 */
public abstract class AbstractConnectionProviderStats implements IConnectionProviderStats {
  /**
   * AtomicLong lets threads that lease and release connections concurrently update the counts
   * without locking.
   */
  private final AtomicLong m_connectionCount = new AtomicLong();
  private final AtomicLong m_connectionClosePendingCount = new AtomicLong();
  private final AtomicLong m_connectionLeaseCount = new AtomicLong();
  private final AtomicLong m_connectionReleaseCount = new AtomicLong();
  private final AtomicLong m_statementPrepareCount = new AtomicLong();
  private final AtomicLong m_statementCloseCount = new AtomicLong();
  private final AtomicLong m_statementClosePendingCount = new AtomicLong();

  public void connectionOpen() {
    m_connectionCount.incrementAndGet();
  }

  public void connectionClosePending() {
    m_connectionClosePendingCount.incrementAndGet();
  }

  /**
   * Expects connectionClosePending to have run first, because it takes the connection off both the
   * pending and the open count; for example, open 5 and pending 1 become 4 and 0.
   */
  public void connectionClose() {
    m_connectionClosePendingCount.decrementAndGet();
    m_connectionCount.decrementAndGet();
  }

  public void connectionLease() {
    m_connectionLeaseCount.incrementAndGet();
  }

  public void connectionRelease() {
    m_connectionReleaseCount.incrementAndGet();
  }

  public void statementPrepare() {
    m_statementPrepareCount.incrementAndGet();
  }

  public void statementClosePending() {
    m_statementClosePendingCount.incrementAndGet();
  }

  /**
   * Moves a statement from pending to closed: the pending level drops by one while the close delta
   * grows by one.
   */
  public void statementClose() {
    m_statementClosePendingCount.decrementAndGet();
    m_statementCloseCount.incrementAndGet();
  }

  @Override
  public long getConnectionCount() {
    return m_connectionCount.get();
  }

  @Override
  public long getConnectionClosePendingCount() {
    return m_connectionClosePendingCount.get();
  }

  @Override
  public long getConnectionLeaseCount() {
    return m_connectionLeaseCount.get();
  }

  @Override
  public long getConnectionReleaseCount() {
    return m_connectionReleaseCount.get();
  }

  @Override
  public long getStatementPrepareCount() {
    return m_statementPrepareCount.get();
  }

  @Override
  public long getStatementCloseCount() {
    return m_statementCloseCount.get();
  }

  @Override
  public long getStatementClosePendingCount() {
    return m_statementClosePendingCount.get();
  }

  /**
   * The open and pending counts are levels and are left as they are, so later close events still
   * balance against the open and pending events that were counted before the reset.
   */
  @Override
  public void resetDeltas() {
    m_connectionLeaseCount.set(0L);
    m_connectionReleaseCount.set(0L);
    m_statementPrepareCount.set(0L);
    m_statementCloseCount.set(0L);
  }
}
