// Stand-in for the framework class org.eclipse.scout.rt.server.ServiceTunnelServlet (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.Principal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.security.auth.Subject;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService;
import org.eclipse.scout.rt.shared.servicetunnel.IServiceTunnelContentHandler;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.Version;

/**
 * The service tunnel: a POST carries a serialized {@link ServiceTunnelRequest}; the service it names is called in a
 * {@link ServerJob} with the caller's server session (one per http session and session class) and subject, and the
 * serialized {@link ServiceTunnelResponse} is written back.
 * <p>
 * Init-params: "session" (server session class, unless {@link #locateServerSessionClass} is overridden), "debug".
 */
public class ServiceTunnelServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServiceTunnelServlet.class);
  private static final String SESSION_ATTRIBUTE_PREFIX = IServerSession.class.getName() + "#";

  private transient Bundle[] m_loaderBundles;
  private transient Version m_requestMinVersion;
  private boolean m_debug;
  private final transient Map<Class<? extends IServerSession>, IServiceTunnelContentHandler> m_contentHandlers = new HashMap<Class<? extends IServerSession>, IServiceTunnelContentHandler>();

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    m_debug = "true".equals(config.getInitParameter("debug"));
    m_requestMinVersion = initRequestMinVersion(config);
    Bundle bundle = FrameworkUtil.getBundle(getClass());
    if (bundle != null && bundle.getBundleContext() != null) {
      m_loaderBundles = bundle.getBundleContext().getBundles();
    }
  }

  /**
   * @return the lowest client version accepted, null for any
   */
  protected Version initRequestMinVersion(ServletConfig config) {
    // This stub ignores the config and always returns null, so clients of any version are
    // accepted; the framework's servlet instead reads the init-param "min-version" and, when it is
    // set, returns it as the lowest version accepted.
    return null;
  }

  @SuppressWarnings("unchecked")
  protected Class<? extends IServerSession> locateServerSessionClass(HttpServletRequest req, HttpServletResponse res) {
    String name = getServletConfig().getInitParameter("session");
    if (name == null) {
      throw new IllegalStateException("Expected init-param \"session\"");
    }
    try {
      return (Class<? extends IServerSession>) loadClass(name);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalStateException("Loading class " + name, e);
    }
  }

  protected IServiceTunnelContentHandler createContentHandler(Class<? extends IServerSession> sessionClass) {
    // This stub reads and writes requests and responses as plain Java serialization through its
    // own handler; the framework's servlet instead creates its DefaultServiceTunnelContentHandler,
    // whose messages are XML.
    SerializationContentHandler handler = new SerializationContentHandler();
    handler.initialize(m_loaderBundles, null);
    return handler;
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    res.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    Subject subject = Subject.getSubject(AccessController.getContext());
    if (subject == null) {
      Principal principal = req.getUserPrincipal();
      if (principal == null) {
        res.sendError(HttpServletResponse.SC_FORBIDDEN);
        return;
      }
      subject = new Subject();
      subject.getPrincipals().add(principal);
      subject.setReadOnly();
    }
    HttpServletRequest oldReq = ThreadContext.getHttpServletRequest();
    HttpServletResponse oldRes = ThreadContext.getHttpServletResponse();
    Locale oldLocale = LocaleThreadLocal.get();
    ThreadContext.putHttpServletRequest(req, res);
    try {
      Class<? extends IServerSession> sessionClass = locateServerSessionClass(req, res);
      IServiceTunnelContentHandler handler;
      synchronized (m_contentHandlers) {
        handler = m_contentHandlers.get(sessionClass);
        if (handler == null) {
          handler = createContentHandler(sessionClass);
          m_contentHandlers.put(sessionClass, handler);
        }
      }
      ServiceTunnelRequest serviceRequest = handler.readRequest(req.getInputStream());
      if (serviceRequest.getLocale() != null) {
        LocaleThreadLocal.set(serviceRequest.getLocale());
      }
      IServerSession session = lookupServerSession(req, sessionClass, subject);
      AtomicReference<ServiceTunnelResponse> holder = new AtomicReference<ServiceTunnelResponse>();
      ServerJob job = createServiceTunnelServerJob(session, serviceRequest, holder, subject);
      IStatus status = job.runNow(new NullProgressMonitor());
      ServiceTunnelResponse serviceResponse = holder.get();
      if (status.getSeverity() == IStatus.ERROR && (serviceResponse == null || serviceResponse.getException() == null)) {
        serviceResponse = new ServiceTunnelResponse(null, null, status.getException() != null ? status.getException() : new ProcessingException(status.getMessage()));
      }
      res.setStatus(HttpServletResponse.SC_OK);
      res.setContentType("application/octet-stream");
      handler.writeResponse(res.getOutputStream(), serviceResponse);
    }
    catch (Exception e) {
      LOG.error("service tunnel request", e);
      if (!res.isCommitted()) {
        res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }
    finally {
      LocaleThreadLocal.set(oldLocale);
      ThreadContext.putHttpServletRequest(oldReq, oldRes);
    }
  }

  private IServerSession lookupServerSession(HttpServletRequest req, Class<? extends IServerSession> sessionClass, Subject subject) throws ProcessingException {
    HttpSession httpSession = req.getSession(true);
    String key = SESSION_ATTRIBUTE_PREFIX + sessionClass.getName();
    String userId = subject.getPrincipals().iterator().next().getName();
    synchronized (httpSession) {
      IServerSession session = (IServerSession) httpSession.getAttribute(key);
      if (session == null || !userId.equals(session.getUserId())) {
        session = SERVICES.getService(IServerSessionRegistryService.class).newServerSession(sessionClass, subject, UserAgent.createDefault());
        httpSession.setAttribute(key, session);
      }
      return session;
    }
  }

  protected ServerJob createServiceTunnelServerJob(IServerSession serverSession, final ServiceTunnelRequest serviceRequest, final AtomicReference<ServiceTunnelResponse> serviceResponseHolder, Subject subject) {
    return new ServerJob("RemoteServiceCall", serverSession, subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        if (serviceRequest.getLocale() != null) {
          LocaleThreadLocal.set(serviceRequest.getLocale());
        }
        serviceResponseHolder.set(runServerJobTransaction(serviceRequest));
        return Status.OK_STATUS;
      }
    };
  }

  /**
   * Calls the service the request names; runs inside the server job.
   */
  protected ServiceTunnelResponse runServerJobTransaction(ServiceTunnelRequest req) throws Exception {
    return runServerJobTransactionWithDelegate(req, m_loaderBundles, m_requestMinVersion, m_debug);
  }

  protected ServiceTunnelResponse runServerJobTransactionWithDelegate(ServiceTunnelRequest req, Bundle[] loaderBundles, Version requestMinVersion, boolean debug) throws Exception {
    return new DefaultTransactionDelegate(loaderBundles, requestMinVersion, debug).invoke(req);
  }

  private Class<?> loadClass(String name) throws ClassNotFoundException {
    if (m_loaderBundles != null) {
      for (Bundle b : m_loaderBundles) {
        try {
          return b.loadClass(name);
        }
        catch (ClassNotFoundException | IllegalStateException e) {
          // next bundle
        }
      }
    }
    return Class.forName(name, true, getClass().getClassLoader());
  }

  /**
   * Java serialization of request and response; classes are resolved through the loader bundles, then the context
   * class loader.
   */
  private static class SerializationContentHandler implements IServiceTunnelContentHandler {
    private Bundle[] m_bundles;
    private ClassLoader m_classLoader;

    @Override
    public void initialize(Bundle[] loaderBundles, ClassLoader loader) {
      m_bundles = loaderBundles;
      m_classLoader = loader;
    }

    @Override
    public ServiceTunnelRequest readRequest(InputStream in) throws Exception {
      ObjectInputStream oin = new ObjectInputStream(in) {
        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          String name = desc.getName();
          if (m_bundles != null) {
            for (Bundle b : m_bundles) {
              try {
                return b.loadClass(name);
              }
              catch (ClassNotFoundException | IllegalStateException e) {
                // next bundle
              }
            }
          }
          ClassLoader cl = m_classLoader != null ? m_classLoader : Thread.currentThread().getContextClassLoader();
          if (cl != null) {
            try {
              return Class.forName(name, false, cl);
            }
            catch (ClassNotFoundException e) {
              // fall through
            }
          }
          return super.resolveClass(desc);
        }
      };
      // only the classes that a service call carries are read
      oin.setObjectInputFilter(info -> info.serialClass() == null || SerializationUtility.isServiceCallClass(info.serialClass()) ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED);
      return (ServiceTunnelRequest) oin.readObject();
    }

    @Override
    public void writeResponse(OutputStream out, ServiceTunnelResponse res) throws Exception {
      ObjectOutputStream oout = new ObjectOutputStream(out);
      oout.writeObject(res);
      oout.flush();
    }
  }
}
