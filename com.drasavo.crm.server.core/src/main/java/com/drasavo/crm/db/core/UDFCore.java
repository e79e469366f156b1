package com.drasavo.crm.db.core;

import java.sql.Connection;

import org.eclipse.scout.ql.SqlDialect;

/**
 * Binds a connection (with its dialect and an optional context object) to the current thread, so
 * database functions that run in Java outside of a database call use the same connection and
 * transaction as the code that bound it.
 */
public final class UDFCore {
  /**
   * One binding per thread. A new set replaces the previous binding without restoring it.
   */
  private static final ThreadLocal<UDFCore> s_current = new ThreadLocal<UDFCore>();

  private final SqlDialect m_dialect;
  private final Connection m_connection;
  private final Object m_context;

  private UDFCore(SqlDialect dialect, Connection connection, Object context) {
    m_dialect = dialect;
    m_connection = connection;
    m_context = context;
  }

  /**
   * Pair this with clearConnectionInThread in a finally. Otherwise a pooled thread keeps the
   * connection and context.
   */
  public static void setConnectionInThread(SqlDialect dialect, Connection connection, Object context) {
    s_current.set(new UDFCore(dialect, connection, context));
  }

  public static void clearConnectionInThread() {
    s_current.remove();
  }

  /**
   * @return the connection bound to this thread, null if none
   */
  public static Connection getConnectionInThread() {
    UDFCore c = s_current.get();
    return c != null ? c.m_connection : null;
  }

  public static SqlDialect getDialectInThread() {
    UDFCore c = s_current.get();
    return c != null ? c.m_dialect : null;
  }

  public static Object getContextInThread() {
    UDFCore c = s_current.get();
    return c != null ? c.m_context : null;
  }

  /**
   * @return the given connection, else the one bound to this thread
   * @throws IllegalStateException
   *           if there is neither
   */
  public static Connection resolveConnection(Connection given) {
    // An explicitly given connection always wins over the thread's binding.
    Connection c = given != null ? given : getConnectionInThread();
    if (c == null) {
      throw new IllegalStateException("no connection given and none bound to the thread");
    }
    return c;
  }
}
