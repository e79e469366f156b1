/*
 * Wraps a driver PreparedStatement in a dynamic proxy owned by a JdbcConnectionHandler, so that
 * closing the proxy hands the statement back to the owner's cache instead of closing it. Cancels
 * and failed queries remove the statement from the cache, and every failure marks the owning
 * connection dirty and appends the owner's id to the exception message. Lease fields track usage
 * for toString, and closeImpl performs the physical close.
 */
package com.drasavo.crm.server.core.persistence.cp.internal;

import com.drasavo.crm.server.core.persistence.cp.CoreConnectionProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.sql92.Sql92Format;

@SuppressWarnings("restriction")
public class JdbcPreparedStatementHandler extends AbstractInvocationHandler<PreparedStatement> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreConnectionProvider.class);

  private final long m_created;
  private final String m_queryString;
  private final String m_cacheKey;
  private final JdbcConnectionHandler m_owner;

  /**
   * Zero means idle, as shown by toString.
   */
  private long m_leaseBegin;
  /**
   * Total number of leases, never reset by endLease.
   */
  private long m_leaseCount;

  private boolean m_closed;

  public JdbcPreparedStatementHandler(JdbcConnectionHandler owner, String queryString, String cacheKey, PreparedStatement impl) {
    super(impl, PreparedStatement.class);
    m_owner = owner;
    m_queryString = queryString;
    m_cacheKey = cacheKey;
    m_created = System.currentTimeMillis();
  }

  public String getCacheKey() {
    return m_cacheKey;
  }

  public String getQueryString() {
    return m_queryString;
  }

  //leasing status
  public void beginLease() {
    m_leaseCount++;
    m_leaseBegin = System.currentTimeMillis();
  }

  public void endLease() {
    m_leaseBegin = 0L;
  }

  public long getLeaseBegin() {
    return m_leaseBegin;
  }

  public boolean isClosed() {
    return m_closed;
  }

  /**
   * m_closed is set first so a repeated call returns at once even if the earlier close failed;
   * with forceCancel a still-running statement is cancelled before close. Any failure is
   * swallowed, so statementClose is counted only when close succeeds.
   */
  public void closeImpl(AbstractConnectionProviderStats stats, boolean forceCancel) {
    if (m_closed) {
      return;
    }
    try {
      m_closed = true;
      endLease();
      stats.statementClosePending();
      if (forceCancel) {
        try {
          getImpl().cancel();
        }
        catch (Throwable t) {
          //nop
        }
      }
      getImpl().close();
      stats.statementClose();
    }
    catch (Throwable t) {
      // nop
    }
  }

  //identity
  @Override
  public int hashCode() {
    // Delegates to the driver statement while equals stays identity-only; an object equal to
    // itself wraps the same statement, so the hashes agree.
    return getImpl().hashCode();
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
    buf.append(", created=" + fmt.format(new Date(m_created)));
    buf.append(", usageCount=" + m_leaseCount);
    long time = m_leaseBegin;
    if (time > 0L) {
      buf.append(", busySince=" + fmt.format(new Date(time)));
    }
    else {
      buf.append(", busySince=idle");
    }

    String text = m_queryString;
    if (text != null) {
      buf.append("\n  queryString:\n" + Sql92Format.wellform(text));
    }

    return buf.toString();
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    try {
      if ("close".equals(method.getName())) {
        // The proxy's close only hands the statement back through the owner, which releases it to
        // the cache and clears the owner's last-statement reference.
        m_owner.releaseStatement(this);
        return null;
      }
      else if ("cancel".equals(method.getName())) {
        // The finally drops the statement from the cache even when cancel throws; forceCancel is
        // false because cancel has just been sent.
        try {
          return super.invoke(proxy, method, args);
        }
        finally {
          m_owner.dropDirtyStatement(this, false);
        }
      }
      else if ("executeQuery".equals(method.getName())) {
        try {
          return super.invoke(proxy, method, args);
        }
        catch (Throwable t) {
          // A failed query is dropped from the cache and rethrown to the outer catch, which also
          // marks the connection dirty.
          m_owner.dropDirtyStatement(this, false);
          throw t;
        }
      }
      else {
        return super.invoke(proxy, method, args);
      }
    }
    catch (Throwable t) {
      // Reached from every branch, including close and cancel, so any failure leaves the owner
      // dirty.
      m_owner.setConnectionDirty(true);
      // Best-effort to enrich exceptions with an id to identify the exact connection that caused the
      // exception.
      if (JdbcConnectionHandler.THROWABLE_ENRICHABLE.get()) {
        try {
          Field detailMessage = Throwable.class.getDeclaredField("detailMessage");
          detailMessage.setAccessible(true);
          // Same enrichment as the connection handler, using the owner's id, so the message names
          // the connection rather than the statement.
          detailMessage.set(t, (t.getMessage() == null ? "" : t.getMessage().trim()) + " [JdbcConnectionHandler.id=" + m_owner.getId() + "]");
        }
        catch (Throwable e) {
          JdbcConnectionHandler.THROWABLE_ENRICHABLE.set(false);
          LOG.debug("unable to enrich exception [id=" + m_owner.getId() + "]", t);
        }
      }
      throw t;
    }
  }

}
