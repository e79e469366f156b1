/*
 * Wraps a JDBC Connection behind a dynamic proxy so that prepareStatement calls go through a
 * CoreStatementCache and close calls are swallowed, leaving the real close to closeImpl. Lease
 * methods record when, how often and by which thread the connection is in use, and toString
 * reports this state for diagnostics. Each prepared statement is handed out as a
 * JdbcPreparedStatementHandler proxy, and the handler remembers the most recent one so closeImpl
 * can cancel it. Any exception thrown through the proxy marks the connection dirty and, where
 * reflection allows, gets this handler's id appended to its message.
 */
package com.drasavo.crm.server.core.persistence.cp.internal;

import com.drasavo.crm.db.core.SqlStatement;
import com.drasavo.crm.server.core.persistence.cp.CoreConnectionProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

@SuppressWarnings("restriction")
public class JdbcConnectionHandler extends AbstractInvocationHandler<Connection> {
  /**
   * Logs under the provider's category, so messages from this class appear under the connection
   * provider's logger.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreConnectionProvider.class);
  /**
   * Shared by all instances; each constructor takes the next value, so ids start at 1 and differ
   * per handler.
   */
  private static final AtomicInteger CONNECTION_COUNTER = new AtomicInteger(1);
  /**
   * Package-visible and shared with JdbcPreparedStatementHandler; once one reflective enrichment
   * attempt fails it is set to false and no handler tries again.
   */
  static final AtomicBoolean THROWABLE_ENRICHABLE = new AtomicBoolean(true);

  private final CoreStatementCache m_statementCache;

  private final long m_created;
  private final int m_id;
  /**
   * Timestamp of the last check call, zero until check first runs.
   */
  private long m_lastChecked;
  /**
   * Zero means idle; toString prints busySince=idle in that case.
   */
  private long m_leaseBegin;
  /**
   * Counts every beginLease and is never reset by endLease, so it is the total number of leases.
   */
  private int m_leaseCount;
  private Thread m_leaseThread;

  /**
   * Set by prepareStatement and cleared by releaseStatement and dropDirtyStatement, so it is
   * non-null only while a statement is out.
   */
  private JdbcPreparedStatementHandler m_lastPreparedStatement;
  private boolean m_connectionDirty;

  public JdbcConnectionHandler(Connection impl, CoreStatementCache statementCache) {
    super(impl, Connection.class);
    m_statementCache = statementCache;
    m_created = System.currentTimeMillis();
    m_id = CONNECTION_COUNTER.getAndIncrement();
  }

  public boolean isConnectionDirty() {
    return m_connectionDirty;
  }

  public void setConnectionDirty(boolean connectionDirty) {
    m_connectionDirty = connectionDirty;
  }

  public long getCreated() {
    return m_created;
  }

  public long getLastChecked() {
    return m_lastChecked;
  }

  public void check(String query) throws SQLException {
    if (LOG.isInfoEnabled()) {
      LOG.info("validate " + getImpl());
    }
    // The timestamp is recorded before the query runs, so it is updated even if the query throws.
    m_lastChecked = System.currentTimeMillis();
    // With a null query the check only records the time; otherwise the first row is read and the
    // result set and its statement are closed.
    if (query != null) {
      Connection conn = getImpl();
      ResultSet rs = conn.createStatement().executeQuery(query);
      rs.next();
      SqlStatement.closeResultSetAndStatement(rs);
    }
  }

  public long getLeaseBegin() {
    return m_leaseBegin;
  }

  public void beginLease() {
    m_leaseCount++;
    m_leaseBegin = System.currentTimeMillis();
    m_leaseThread = Thread.currentThread();
  }

  public void endLease() {
    m_leaseBegin = 0L;
    m_leaseThread = null;
  }

  public JdbcPreparedStatementHandler getLastPreparedStatement() {
    return m_lastPreparedStatement;
  }

  public JdbcPreparedStatementHandler prepareStatement(ILazyPreparedStatement lazy) throws SQLException {
    // The cache decides whether to reuse a handler or call lazy.newInstance, and the result is
    // remembered for closeImpl.
    JdbcPreparedStatementHandler h = m_statementCache.getPreparedStatement(lazy);
    m_lastPreparedStatement = h;
    return h;
  }

  public void releaseStatement(JdbcPreparedStatementHandler h) {
    m_statementCache.releaseStatement(h);
    m_lastPreparedStatement = null;
  }

  public void dropDirtyStatement(JdbcPreparedStatementHandler h, boolean forceCancel) {
    m_statementCache.dropDirtyStatement(h, forceCancel);
    m_lastPreparedStatement = null;
  }

  /**
   * Order matters: the possibly running statement is cancelled and cached statements dropped
   * first, then the transaction is rolled back before the real close; failures in each step are
   * ignored or logged so the later steps and stats.connectionClose still run.
   */
  public void closeImpl(String msg, AbstractConnectionProviderStats stats) {
    try {
      // drop the last prepared statement with forceCancel, it may still be running
      JdbcPreparedStatementHandler h = m_lastPreparedStatement;
      if (h != null) {
        dropDirtyStatement(h, true);
      }
      m_statementCache.clear();
    }
    catch (Throwable e) {
      // nop
    }
    stats.connectionClosePending();
    try {
      getImpl().rollback();
    }
    catch (Throwable t) {
      LOG.warn(msg, t);
    }
    try {
      getImpl().close();
    }
    catch (Throwable t) {
      LOG.error(msg, t);
    }
    stats.connectionClose();
  }

  public int getId() {
    return m_id;
  }

  @Override
  public int hashCode() {
    // Truncates the creation millis to int; since equals is identity-only, equal objects always
    // share this hash.
    return (int) m_created;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    SimpleDateFormat fmt = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSSS", Locale.US);
    StringBuilder buf = new StringBuilder();
    buf.append("class=" + getImpl().getClass().getName());
    buf.append(", id=" + getId());
    buf.append(", created=" + fmt.format(new Date(m_created)));
    buf.append(", usageCount=" + m_leaseCount);
    long time = m_leaseBegin;
    if (time > 0L) {
      buf.append(", busySince=" + fmt.format(new Date(time)));
    }
    else {
      buf.append(", busySince=idle");
    }
    JdbcPreparedStatementHandler lastPrep = m_lastPreparedStatement;
    if (lastPrep != null) {
      buf.append(", lastPreparedStatement=" + lastPrep);
    }

    Thread thread = m_leaseThread;
    if (thread != null) {
      buf.append("\n leaseThreadName: " + thread.getName());
      // The lease thread's stack is captured only at debug level, by attaching it to a throwaway
      // exception and printing that.
      if (LOG.isDebugEnabled()) {
        Exception stack = new Exception("Stack trace");
        stack.setStackTrace(thread.getStackTrace());
        StringWriter w = new StringWriter();
        stack.printStackTrace(new PrintWriter(w, true));
        buf.append("\n  leaseThreadStacktrace:\n" + w.toString().trim());
      }
    }
    return buf.toString();
  }

  @Override
  public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
    try {
      // The real statement is created lazily: newInstance invokes the connection's
      // prepareStatement with the original args, and args[0] is taken as the SQL text. The caller
      // receives the handler's proxy rather than the driver's statement.
      if ("prepareStatement".equals(method.getName())) {
        ILazyPreparedStatement lazy = new ILazyPreparedStatement() {
          @Override
          public JdbcPreparedStatementHandler newInstance(String cacheKey) throws Throwable {
            PreparedStatement ps = (PreparedStatement) JdbcConnectionHandler.super.invoke(proxy, method, args);
            return new JdbcPreparedStatementHandler(JdbcConnectionHandler.this, (String) args[0], cacheKey, ps);
          }

          @Override
          public Object[] getArgs() {
            return args;
          }
        };
        return prepareStatement(lazy).getProxy();
      }
      else if ("close".equals(method.getName())) {
        // nop
        return null;
      }
      else {
        // All other methods, apart from close which returns null without touching the driver, pass
        // straight to the wrapped connection.
        return super.invoke(proxy, method, args);
      }
    }
    catch (Throwable t) {
      // Any failure, including one from the cache path, flags the connection dirty before
      // rethrowing.
      setConnectionDirty(true);
      // Best-effort to enrich exceptions with an id to identify the exact connection that caused the
      // exception.
      if (THROWABLE_ENRICHABLE.get()) {
        try {
          Field detailMessage = Throwable.class.getDeclaredField("detailMessage");
          detailMessage.setAccessible(true);
          // Appends the id to the trimmed message, e.g. "timeout " becomes "timeout
          // [JdbcConnectionHandler.id=7]"; a null message yields " [JdbcConnectionHandler.id=7]".
          detailMessage.set(t, (t.getMessage() == null ? "" : t.getMessage().trim()) + " [JdbcConnectionHandler.id=" + getId() + "]");
        }
        catch (Throwable e) {
          THROWABLE_ENRICHABLE.set(false);
          LOG.debug("unable to enrich exception [id=" + getId() + "]", t);
        }
      }
      throw t;
    }
  }

}
