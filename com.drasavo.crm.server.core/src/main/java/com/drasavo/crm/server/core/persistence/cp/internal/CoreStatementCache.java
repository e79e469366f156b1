package com.drasavo.crm.server.core.persistence.cp.internal;

import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Arrays;

import org.eclipse.scout.commons.LRUCache;

/**
 * Per-connection cache of prepared statement handlers; a statement is kept only from its second
 * prepare on, so one-off statements never take a cache slot.
 */
public class CoreStatementCache {
  // key = getCacheKey, value = total prepare count
  private final LRUCache<String, Integer> m_countCache;
  // key = getCacheKey, value = statement
  private final LRUCache<String, JdbcPreparedStatementHandler> m_statementCache;
  private final AbstractConnectionProviderStats m_stats;

  public CoreStatementCache(int statementCacheSize, AbstractConnectionProviderStats stats) {
    // The count cache holds ten times as many keys as the statement cache, but each count expires
    // after 120000 ms, so a statement must repeat within about two minutes to be cached.
    m_countCache = new LRUCache<String, Integer>(statementCacheSize * 10, 120000);
    m_statementCache = new LRUCache<String, JdbcPreparedStatementHandler>(statementCacheSize, 60 * 60000);
    // Evicted, expired, removed or cleared handlers are closed here, so removing a key from
    // m_statementCache is also how a cached statement gets closed.
    m_statementCache.addDisposeListener(new LRUCache.DisposeListener() {
      @Override
      public void valueDisposed(Object key, Object value) {
        JdbcPreparedStatementHandler h = (JdbcPreparedStatementHandler) value;
        closeImpl(h, false);
      }
    });
    m_stats = stats;
  }

  /**
   * In order to reduce the overhead of JDBC statement prepare, prepared statements are cached.
   * <p>
   * The statement cache populates on real passes through of distinct statements.
   * <p>
   * Two caches are used, both keyed by the cache key of the statement:
   * <ul>
   * <li>count cache entry with key=cache key;value=total pass through count
   * <li>handle cache entry with key=cache key;value=reusable JdbcPreparedStatementHandler
   * </ul>
   */
  public JdbcPreparedStatementHandler getPreparedStatement(ILazyPreparedStatement stmt) throws SQLException {
    String cacheKey = createCacheKey(stmt);
    JdbcPreparedStatementHandler h = m_statementCache.get(cacheKey);
    if (h == null) {
      h = prepareStatementImpl(stmt, cacheKey);
      //count pass through and store into cache if encountered more than once (1==do not store, 2,3,4,... = store)
      Integer count = m_countCache.get(cacheKey);
      // A missing or expired count restarts at 1, e.g. a third pass after expiry counts as 1 again
      // and is not cached.
      count = (count != null ? count : 0) + 1;
      m_countCache.put(cacheKey, count);
      if (count >= 2) {
        // The handler is both cached and leased here, so it must stay in the cache across release;
        // releaseStatement keeps it open only while its key is still present.
        m_statementCache.put(cacheKey, h);
      }
    }
    // Every handler returned here is leased and must be handed back through releaseStatement or
    // dropDirtyStatement.
    h.beginLease();
    return h;
  }

  /**
   * Releases the {@link JdbcPreparedStatementHandler} returned by getPreparedStatement(). If the
   * handler belongs to the cache, its batch and parameters are cleared and it stays in the cache;
   * statements with warnings or errors are dropped. If it does not belong to the cache, it is closed.
   */
  public void releaseStatement(JdbcPreparedStatementHandler h) {
    if (h == null) {
      return;
    }
    h.endLease();
    // An uncached handler, or one whose key was evicted during the lease, is closed now because
    // nothing else holds it.
    if (!m_statementCache.containsKey(h.getCacheKey())) {
      closeImpl(h, false);
      return;
    }
    PreparedStatement ps = h.getImpl();
    try {
      SQLWarning warnings = ps.getWarnings();
      if (warnings != null) {
        // Removing it from the cache closes it through the dispose listener.
        dropDirtyStatement(h, false);
        return;
      }
      //release
      ps.clearBatch();
      ps.clearParameters();
    }
    catch (Throwable permErr) {
      //permanent error
      dropDirtyStatement(h, false);
    }
  }

  /**
   * Cached handlers are closed by removal from the cache, which never cancels; forceCancel only
   * reaches handlers outside the cache.
   */
  public void dropDirtyStatement(JdbcPreparedStatementHandler h, boolean forceCancel) {
    if (h == null) {
      return;
    }
    h.endLease();
    if (m_statementCache.containsKey(h.getCacheKey())) {
      //remove from cache and close (generates a cache.disposed event)
      m_statementCache.remove(h.getCacheKey());
    }
    else {
      closeImpl(h, forceCancel);
    }
  }

  public void clear() {
    m_statementCache.clear();
    m_countCache.clear();
  }

  /**
   * Arguments are joined with "_", e.g. args {"select x", null, int[]{1,2}} give "select
   * x_null_[1, 2]". Arrays other than int[] and String[] add nothing, so they do not tell keys
   * apart.
   */
  protected String createCacheKey(ILazyPreparedStatement stmt) {
    Object[] args = stmt.getArgs();
    StringBuilder buf = new StringBuilder();
    for (int i = 0; i < args.length; i++) {
      if (i > 0) {
        buf.append("_");
      }
      Object o = args[i];
      if (o == null) {
        buf.append("null");
      }
      else if (!o.getClass().isArray()) {
        buf.append(o.toString());
      }
      else {
        if (o.getClass() == int[].class) {
          buf.append(Arrays.toString((int[]) o));
        }
        else if (o.getClass() == String[].class) {
          buf.append(Arrays.toString((String[]) o));
        }
      }
    }
    return buf.toString();
  }

  protected JdbcPreparedStatementHandler prepareStatementImpl(ILazyPreparedStatement lazyPreparedStatement, String cacheKey) throws SQLException {
    m_stats.statementPrepare();
    JdbcPreparedStatementHandler jps;
    try {
      jps = lazyPreparedStatement.newInstance(cacheKey);
    }
    catch (Throwable e) {
      Throwable t = e;
      // Reflective creation wraps the real failure; unwrapping lets callers see the driver's
      // SQLException itself.
      if (t instanceof InvocationTargetException) {
        t = ((InvocationTargetException) t).getTargetException();
      }
      if (t instanceof SQLException) {
        throw (SQLException) t;
      }
      else {
        throw new SQLException(t);
      }
    }
    return jps;
  }

  protected void closeImpl(JdbcPreparedStatementHandler h, boolean forceCancel) {
    if (h == null) {
      return;
    }
    h.closeImpl(m_stats, forceCancel);
  }

}
