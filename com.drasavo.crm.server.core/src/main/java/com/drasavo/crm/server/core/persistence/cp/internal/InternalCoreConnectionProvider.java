/*
 * Pools JDBC connections. leaseConnection hands out an idle connection, or opens a new one through
 * the raw data source until the pool reaches its maximum size, and otherwise waits on the pool
 * lock. releaseConnection checks the returned connection and either puts it back into the idle set
 * or closes it. Each new connection gets its own CoreStatementCache, which shares this provider's
 * stats object. The idle and busy sets are guarded by m_poolLock, and managePoolInsideLock must
 * run while holding that lock. An optional daemon worker started by startHousekeeping runs the
 * manager periodically; stopHousekeeping ends the worker and closes every idle connection.
 */
package com.drasavo.crm.server.core.persistence.cp.internal;

import com.drasavo.crm.server.core.persistence.cp.CoreConnectionProvider;
import com.drasavo.crm.server.core.persistence.cp.IConnectionProviderStats;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class InternalCoreConnectionProvider implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Logs under the public provider class name, not this class.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreConnectionProvider.class);

  private transient final Object m_poolLock;
  private transient final AbstractConnectionProviderStats m_stats;
  /**
   * A handler is in at most one of the idle and busy sets at a time, and their combined size is
   * what gets compared with m_maxPoolSize.
   */
  private transient final HashSet<JdbcConnectionHandler> m_idleEntries;
  private transient final HashSet<JdbcConnectionHandler> m_busyEntries;

  /**
   * Time of the last state dump; together with the one-minute m_statusDumpInterval it limits how
   * often dumpWarningStatus logs.
   */
  private long m_lastStatusDump;
  private long m_statusDumpInterval = 1 * 60000L;

  /**
   * The worker loop keeps running only while this field still refers to that same thread.
   */
  private transient Thread m_managePoolWorker;

  /**
   * period of time in ms between two runs of the pool manager.
   * <p>
   * Default pool manager period is 30000ms (30 secs)
   */
  private long m_checkInterval;

  /**
   * Default maximum number of pooled entries is 25
   */
  private int m_maxPoolSize;

  /**
   * maximum number of pooled statement handles per connection statement cache
   * <p>
   * Default is 25
   */
  private int m_maxStatementCacheSize;

  /**
   * Idle connections (and their statement cache) handles are closed by the pool
   * manager after this age is reached.
   * <p>
   * This max-age timer starts as soon as the connection is created.
   * Busy connections are not closed, so a single long running connection might
   * exceed this maxAge.
   * <p>
   * Default is 10 minutes
   */
  private long m_connectionMaxAge;

  /**
   * If the last check of a connection is older than this period, the pool
   * checks the connection by calling the
   * {@link #setConnectionTestStatement(String)}
   * <p>
   * Default is 1 minute
   */
  private long m_connectionTestPeriod;

  /**
   * Connection test statement
   * <p>
   * Default is "select 123 from BSI_DUAL"
   */
  private String m_connectionTestStatement = "select 123 from BSI_DUAL";

  /**
   * Upper limit after which the last prepared statement of a busy connection
   * becomes the target of a cancel request.
   * <p>
   * Note this could lead to cancel statements which are just in progress.
   * <p>
   * Default is 1 hour
   */
  private long m_statementBusyTimeout;

  /**
   * Must be set before the first lease, because leaseConnection calls createConnection on it
   * directly.
   */
  private transient IDataSource m_rawDataSource;

  public InternalCoreConnectionProvider() {
    m_poolLock = new Object();
    // The snapshot calls createStateSnapshot, which takes m_poolLock; Java monitors are reentrant,
    // so dumps triggered while the lock is already held do not block.
    m_stats = new AbstractConnectionProviderStats() {
      @Override
      public String newStateSnapshot() {
        return createStateSnapshot(m_stats);
      }
    };
    m_idleEntries = new HashSet<JdbcConnectionHandler>();
    m_busyEntries = new HashSet<JdbcConnectionHandler>();

    // Defaults are a 30 s manager period, 25 connections, 25 cached statements per connection, a
    // 10 minute idle max age, a 1 hour statement busy timeout and a 1 minute test period.
    setCheckInterval(30000);
    setMaxPoolSize(25);
    setMaxStatementCacheSize(25);
    setConnectionMaxAge(10 * 60000);
    setStatementBusyTimeout(60 * 60000);
    setConnectionTestPeriod(1 * 60000);
  }

  protected IConnectionProviderStats getStatsImpl() {
    return m_stats;
  }

  protected IDataSource getRawDataSource() {
    return m_rawDataSource;
  }

  protected void setRawDataSource(IDataSource rawDataSource) {
    m_rawDataSource = rawDataSource;
  }

  protected int getMaxPoolSize() {
    return m_maxPoolSize;
  }

  protected void setMaxPoolSize(int maxPoolSize) {
    m_maxPoolSize = maxPoolSize;
  }

  protected int getMaxStatementCacheSize() {
    return m_maxStatementCacheSize;
  }

  protected void setMaxStatementCacheSize(int maxStatementCacheSize) {
    m_maxStatementCacheSize = maxStatementCacheSize;
  }

  protected long getConnectionMaxAge() {
    return m_connectionMaxAge;
  }

  protected void setConnectionMaxAge(long connectionMaxAge) {
    m_connectionMaxAge = connectionMaxAge;
  }

  protected long getConnectionTestPeriod() {
    return m_connectionTestPeriod;
  }

  protected void setConnectionTestPeriod(long connectionTestPeriod) {
    m_connectionTestPeriod = connectionTestPeriod;
  }

  protected String getConnectionTestStatement() {
    return m_connectionTestStatement;
  }

  protected void setConnectionTestStatement(String connectionTestStatement) {
    m_connectionTestStatement = connectionTestStatement;
  }

  protected long getStatementBusyTimeout() {
    return m_statementBusyTimeout;
  }

  protected void setStatementBusyTimeout(long statementBusyTimeout) {
    m_statementBusyTimeout = statementBusyTimeout;
  }

  protected void setCheckInterval(long checkInterval) {
    m_checkInterval = checkInterval;
  }

  protected long getCheckInterval() {
    return m_checkInterval;
  }

  /**
   * Each pass sleeps m_checkInterval ms and then runs the manager under the lock. An interrupted
   * sleep is ignored, so the pass simply runs early.
   */
  protected void startHousekeeping() {
    m_managePoolWorker = new Thread(getClass().getSimpleName() + ".managePool") {
      @Override
      public void run() {
        // If startHousekeeping is called again, the field points to the new thread, so the old
        // worker leaves its loop after its current pass.
        while (m_managePoolWorker == this) {
          try {
            Thread.sleep(m_checkInterval);
          }
          catch (InterruptedException e) {
          }
          synchronized (m_poolLock) {
            managePoolInsideLock(false);
          }
        }
      }
    };
    // Daemon, so the worker does not keep the JVM alive.
    m_managePoolWorker.setDaemon(true);
    m_managePoolWorker.start();
  }

  /**
   * Clearing the field stops the worker loop. The closeAll pass then closes all idle connections
   * on this thread and does not cancel busy statements.
   */
  protected void stopHousekeeping() {
    m_managePoolWorker = null;
    synchronized (m_poolLock) {
      managePoolInsideLock(true);
    }
  }

  /**
   * Each loop pass first trims the pool, then takes any idle connection. If idle plus busy has
   * reached the maximum, it waits up to 30 s and retries; otherwise it opens a new connection.
   * Example: with max 25, 0 idle and 25 busy, it waits until a release returns a connection to the
   * idle set or frees a slot.
   */
  protected Connection leaseConnection() throws SQLException {
    synchronized (m_poolLock) {
      JdbcConnectionHandler h = null;

      while (true) {
        managePoolInsideLock(false);
        if (!m_idleEntries.isEmpty()) {
          // HashSet order is unspecified, so which idle connection gets reused is arbitrary.
          h = m_idleEntries.iterator().next();
          break;
        }

        if (m_idleEntries.size() + m_busyEntries.size() >= getMaxPoolSize()) {
          try {
            if (LOG.isInfoEnabled()) {
              LOG.info("waiting for connection");
            }
            dumpWarningStatus();
            // wait releases m_poolLock so releases can proceed meanwhile. An interrupt is
            // swallowed and the loop retries.
            m_poolLock.wait(30000L);
          }
          catch (InterruptedException e) {
            //void
          }
          continue;
        }

        // If createConnection throws, the SQLException propagates and nothing is added to the
        // pool.
        JdbcConnectionHandler test = new JdbcConnectionHandler(getRawDataSource().createConnection(), new CoreStatementCache(getMaxStatementCacheSize(), m_stats));
        m_stats.connectionOpen();
        if (LOG.isInfoEnabled()) {
          LOG.info("created jdbc connection " + test.getImpl());
        }
        // Added to the idle set only so the shared step below can move it to the busy set.
        m_idleEntries.add(test);
        h = test;
        break;
      }
      // mark as leased
      m_idleEntries.remove(h);
      m_busyEntries.add(h);
      h.beginLease();

      if (LOG.isInfoEnabled()) {
        LOG.info("lease   " + h.getImpl());
      }
      m_stats.connectionLease();
      // Callers get the proxy, and releaseConnection recovers the handler from it through
      // Proxy.getInvocationHandler.
      return h.getProxy();
    }
  }

  /**
   * Only proxies returned by leaseConnection can be passed here; any other object fails the
   * handler lookup or the cast. The release counter is updated before the lock is taken, including
   * for unknown connections.
   */
  protected void releaseConnection(Connection proxy) {
    JdbcConnectionHandler h = (JdbcConnectionHandler) Proxy.getInvocationHandler(proxy);
    m_stats.connectionRelease();
    if (LOG.isInfoEnabled()) {
      LOG.info("release " + h.getImpl());
    }
    synchronized (m_poolLock) {
      if (!m_busyEntries.remove(h)) {
        // The close runs on a new thread and is waited on for up to 5 s. This return comes before
        // the try, so waiting leasers are not notified.
        enqueueCloseConnectionImpl("Closing unknown connection (async)", h, false);
        return;
      }
      try {
        final Connection conn = h.getImpl();
        try {
          // A closed connection has already left the busy set and is not re-added, so its slot is
          // freed; the finally block still wakes the waiters.
          if (conn.isClosed()) {
            return;
          }
          // Dirty connections are closed on this thread while the lock is held.
          if (h.isConnectionDirty()) {
            try {
              enqueueCloseConnectionImpl("Close dirty connection", h, true);
            }
            catch (Throwable t) {
              LOG.debug("closing dirty connection has errors", t);
            }
            return;
          }
          // Warnings are cleared rather than treated as failure. Exceptions from these calls or
          // from validation reach the catch below and close the connection.
          if (conn.getWarnings() != null) {
            conn.clearWarnings();
          }
          // always test the connection before returning it to the pool
          validateConnection(h, true);
        }
        catch (Throwable e) {
          //warnings
          try {
            // Closing runs synchronously inside the lock; errors during the close are only logged
            // at debug level.
            enqueueCloseConnectionImpl("Closing connection with warnings (sync)", h, true);
          }
          catch (Throwable t) {
            LOG.debug("closing invalid connection has errors", t);
          }
          return;
        }

        //release impl
        h.endLease();
        // A connection re-enters the idle set only after passing the forced test, so idle entries
        // were checked at release time.
        m_idleEntries.add(h);
      }
      finally {
        // Wakes every thread waiting in leaseConnection, and each one re-runs its loop to look
        // again.
        m_poolLock.notifyAll();
      }
    }
  }

  /**
   * Validates a connection to see if it has gone bad.
   * called within a lease
   *
   * @param force
   *          always test
   */
  protected void validateConnection(JdbcConnectionHandler h, boolean force) throws SQLException {
    // Without force, the test runs once the period has elapsed. Example: last checked at 0 with a
    // 60000 ms period, it runs at any time of 60000 or later. Any exception from check propagates
    // to the caller.
    if (force || h.getLastChecked() + getConnectionTestPeriod() <= System.currentTimeMillis()) {
      h.check(m_connectionTestStatement);
    }
  }

  /**
   * Idle connections are closed by age measured from creation, not from last use, or all of them
   * when closeAll is set. Otherwise it cancels the last prepared statement of any busy connection
   * held longer than the timeout. Errors are only logged.
   */
  protected void managePoolInsideLock(boolean closeAll) {
    try {
      // trim idle connections
      for (Iterator<JdbcConnectionHandler> it = m_idleEntries.iterator(); it.hasNext();) {
        JdbcConnectionHandler h = it.next();
        long created = h.getCreated();
        // Example: created at t with a 600000 ms max age, the connection is removed once now
        // exceeds t+600000. Removing it through the iterator keeps the loop valid.
        if (closeAll || (created + getConnectionMaxAge() < System.currentTimeMillis())) {
          it.remove();
          enqueueCloseConnectionImpl("Close old idle connection (sync)", h, true);
        }
      }

      // do not cancel if closeAll called (i.e. server shutdown)
      if (!closeAll) {
        //cancel busy statements
        for (JdbcConnectionHandler h : m_busyEntries) {
          JdbcPreparedStatementHandler lastPrepared = h.getLastPreparedStatement();
          if (lastPrepared != null) {
            long leaseBegin = lastPrepared.getLeaseBegin();
            // A lease begin of 0 or less is never treated as timed out.
            if (leaseBegin > 0 && leaseBegin + getStatementBusyTimeout() < System.currentTimeMillis()) {
              LOG.warn("Cancelling timed out statement " + h.toString());
              // closeAll is always false inside this branch, so the message always says async.
              // Each cancel runs on its own thread, waited on for up to 2 s while the pool lock is
              // held.
              enqueueCancelStatement("Cancelling timed out statement (" + (closeAll ? "sync" : "async") + ")", lastPrepared, false);
            }
          }
        }
      }
    }
    catch (Throwable t) {
      LOG.warn(null, t);
    }
    // dump warning
    if (
        m_stats.getConnectionClosePendingCount() > m_maxPoolSize / 2 ||
            m_stats.getStatementClosePendingCount() > m_maxStatementCacheSize / 2
        ) {
      dumpWarningStatus();
    }
  }

  /**
   * With sync the close runs on the caller's thread. Otherwise a thread named after the message
   * runs it, and the caller continues after at most 5 s even if the close is still running.
   */
  protected void enqueueCloseConnectionImpl(final String msg, final JdbcConnectionHandler h, boolean sync) {
    Runnable job = new Runnable() {
      @Override
      public void run() {
        if (LOG.isInfoEnabled()) {
          LOG.info(msg);
        }
        h.closeImpl(msg, m_stats);
      }
    };
    if (sync) {
      job.run();
    }
    else {
      Thread t = new Thread(job, msg);
      t.start();
      //wait a while for the job to finish
      try {
        t.join(5000L);
      }
      catch (Throwable e) {
      }
    }
  }

  /**
   * Uses JDBC Statement.cancel and ignores any error it throws. In async mode the caller waits at
   * most 2 s.
   */
  protected void enqueueCancelStatement(final String msg, final JdbcPreparedStatementHandler h, boolean sync) {
    Runnable job = new Runnable() {

      @Override
      public void run() {
        try {
          ((PreparedStatement) h.getImpl()).cancel();
        }
        catch (Throwable e1) {
        }
      }
    };
    if (sync) {
      job.run();
    }
    else {
      Thread t = new Thread(job, msg);
      t.start();
      //wait a while for the job to finish
      try {
        t.join(2000L);
      }
      catch (Throwable e) {
      }
    }
  }

  protected void dumpWarningStatus() {
    long now = System.currentTimeMillis();
    // m_lastStatusDump starts at 0, so the first call logs. After that, a dump at time t blocks
    // further dumps until now exceeds t+60000.
    if (m_lastStatusDump + m_statusDumpInterval < now) {
      m_lastStatusDump = now;
      LOG.warn(getStatsImpl().newStateSnapshot());
    }
  }

  /**
   * Holds m_poolLock so the settings and the set contents are read consistently. Busy connections
   * are listed before idle ones.
   */
  protected String createStateSnapshot(IConnectionProviderStats stats) {
    StringBuilder buf = new StringBuilder();
    synchronized (m_poolLock) {
      buf.append("@@@ " + CoreConnectionProvider.class.getName() + " stats\n");
      buf.append("\n");
      buf.append(" maxPoolSize: " + getMaxPoolSize() + "\n");
      buf.append(" maxStatementCacheSize: " + getMaxStatementCacheSize() + "\n");
      buf.append(" connectionMaxAge: " + getConnectionMaxAge() + "\n");
      buf.append(" connectionTestPeriod: " + getConnectionTestPeriod() + "\n");
      buf.append(" connectionTestStatement: " + getConnectionTestStatement() + "\n");

      buf.append("\n");
      buf.append(" connectionCount: " + stats.getConnectionCount() + "\n");
      buf.append(" connectionClosePendingCount: " + stats.getConnectionClosePendingCount() + "\n");
      buf.append(" connectionLeaseCount: " + stats.getConnectionLeaseCount() + "\n");
      buf.append(" connectionReleaseCount: " + stats.getConnectionReleaseCount() + "\n");
      buf.append(" statementPrepareCount: " + stats.getStatementPrepareCount() + "\n");
      buf.append(" statementCloseCount: " + stats.getStatementCloseCount() + "\n");
      buf.append(" statementClosePendingCount: " + stats.getStatementClosePendingCount() + "\n");

      buf.append("Connections: " + m_busyEntries.size() + " busy, " + m_idleEntries.size() + " idle\n");
      for (JdbcConnectionHandler h : m_busyEntries) {
        buf.append(" Busy: " + h.toString() + "\n");
      }
      for (JdbcConnectionHandler h : m_idleEntries) {
        buf.append(" Idle: " + h.toString() + "\n");
      }
    }
    return buf.toString();
  }

}
