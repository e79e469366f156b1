// Stand-in for the framework class org.eclipse.scout.rt.server.ThreadContext (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.rt.server.transaction.ITransaction;

/**
 * What the current thread runs with: its server session and transaction (set by {@link ServerJob}) and, inside the
 * service tunnel servlet, the http request and response.
 */
public final class ThreadContext {
  private static final ThreadLocal<IServerSession> s_session = new ThreadLocal<IServerSession>();
  private static final ThreadLocal<ITransaction> s_transaction = new ThreadLocal<ITransaction>();
  private static final ThreadLocal<HttpServletRequest> s_request = new ThreadLocal<HttpServletRequest>();
  private static final ThreadLocal<HttpServletResponse> s_response = new ThreadLocal<HttpServletResponse>();

  private ThreadContext() {
  }

  public static IServerSession getServerSession() {
    return s_session.get();
  }

  public static ITransaction getTransaction() {
    return s_transaction.get();
  }

  public static HttpServletRequest getHttpServletRequest() {
    return s_request.get();
  }

  public static HttpServletResponse getHttpServletResponse() {
    return s_response.get();
  }

  static void putServerSession(IServerSession session) {
    set(s_session, session);
  }

  static void putTransaction(ITransaction transaction) {
    set(s_transaction, transaction);
  }

  static void putHttpServletRequest(HttpServletRequest req, HttpServletResponse res) {
    set(s_request, req);
    set(s_response, res);
  }

  private static <T> void set(ThreadLocal<T> local, T value) {
    if (value == null) {
      local.remove();
    }
    else {
      local.set(value);
    }
  }
}
