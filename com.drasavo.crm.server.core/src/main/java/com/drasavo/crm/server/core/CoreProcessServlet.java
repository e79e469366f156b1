/*
 * Customizes the service-tunnel servlet so that every request uses the session class from
 * ServerDomainRegistry, a minimum client version is read from configuration, and the content
 * handler is chosen by a bundle property. Transactions go through a new CoreTransactionDelegate
 * for each call. Each remote call runs as a CoreRemoteServiceJob, which sets the request locale,
 * runs the transaction on the enclosing servlet and hands the response back through a shared
 * AtomicReference.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.CoreHumanReadableSoapContentHandler;

import java.util.concurrent.atomic.AtomicReference;

import javax.security.auth.Subject;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.osgi.BundleInspector;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.ServiceTunnelServlet;
import org.eclipse.scout.rt.shared.servicetunnel.IServiceTunnelContentHandler;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.Version;

public class CoreProcessServlet extends ServiceTunnelServlet {

  private static final long serialVersionUID = 1L;

  /**
   * The request and response are ignored, so every request gets the same session class from
   * ServerDomainRegistry.
   */
  protected Class<? extends IServerSession> locateServerSessionClass(HttpServletRequest req, HttpServletResponse res) {
    return ServerDomainRegistry.getServerSessionClass();
  }

  /**
   * The init parameter min-version wins; otherwise the Bundle-Version header of the running
   * product's defining bundle is used; with neither, null is returned, which
   * CoreTransactionDelegate treats as no version requirement.
   */
  protected Version initRequestMinVersion(ServletConfig config) {
    //read from servlet parameters
    Version version = null;
    String v = config.getInitParameter("min-version");
    if (v != null) {
      version = Version.parseVersion(v);
    }
    else if (Platform.getProduct() != null) {
      Object verObj = Platform.getProduct().getDefiningBundle().getHeaders().get("Bundle-Version");
      v = (String) verObj;
      version = Version.parseVersion(v);
    }
    return version;
  }

  @Override
  protected IServiceTunnelContentHandler createContentHandler(Class<? extends IServerSession> sessionClass) {
    // Only the exact string "true" for the bundle property soap.humanReadable turns on the
    // human-readable handler; "TRUE", a missing property or any other value falls through to the
    // inherited handler.
    boolean soapHumanReadable = "true".equals(FrameworkUtil.getBundle(getClass()).getBundleContext().getProperty("soap.humanReadable"));
    IServiceTunnelContentHandler handler = null;
    if (soapHumanReadable) {
      try {
        handler = new CoreHumanReadableSoapContentHandler();
        // The handler is given the bundle list ordered by SerializationUtility's bundle order
        // prefixes; the second initialize argument is left null.
        Bundle[] orderedBundleList = BundleInspector.getOrderedBundleList(SerializationUtility.getBundleOrderPrefixes());
        handler.initialize(orderedBundleList, null);
      }
      catch (ProcessingException ex) {
        // The checked ProcessingException is wrapped because this method declares no checked
        // exceptions.
        throw new RuntimeException(ex);
      }
    }
    else {
      handler = super.createContentHandler(sessionClass);
    }
    return handler;
  }

  protected ServiceTunnelResponse runServerJobTransactionWithDelegate(ServiceTunnelRequest req, Bundle[] loaderBundles, Version requestMinVersion, boolean debug) throws Exception {
    // A new delegate is built for each call, carrying the loader bundles, the minimum version and
    // the debug flag.
    return new CoreTransactionDelegate(loaderBundles, requestMinVersion, debug).invoke(req);
  }

  protected ServerJob createServiceTunnelServerJob(IServerSession serverSession, ServiceTunnelRequest serviceRequest, AtomicReference<ServiceTunnelResponse> serviceResponseHolder, Subject subject) {
    return new CoreRemoteServiceJob(serverSession, serviceRequest, serviceResponseHolder, subject);
  }

  /**
   * Runs one tunnel request; the response holder is the same object passed to
   * createServiceTunnelServerJob, so the job's creator sees the result through it.
   */
  private class CoreRemoteServiceJob extends ServerJob {

    private final ServiceTunnelRequest m_serviceRequest;
    private final AtomicReference<ServiceTunnelResponse> m_serviceResponseHolder;

    public CoreRemoteServiceJob(IServerSession serverSession, ServiceTunnelRequest serviceRequest, AtomicReference<ServiceTunnelResponse> serviceResponseHolder, Subject subject) {
      super("RemoteServiceCall", serverSession, subject);
      m_serviceRequest = serviceRequest;
      m_serviceResponseHolder = serviceResponseHolder;
    }

    public ServiceTunnelRequest getServiceRequest() {
      return m_serviceRequest;
    }

    public AtomicReference<ServiceTunnelResponse> getServiceResponseHolder() {
      return m_serviceResponseHolder;
    }

    protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
      // The locale is set before the transaction so that code running inside it can read the
      // client's locale from LocaleThreadLocal.
      LocaleThreadLocal.set(m_serviceRequest.getLocale());
      ServiceTunnelResponse serviceRes = CoreProcessServlet.this.runServerJobTransaction(getServiceRequest());
      // The response is published through the holder rather than returned, since the job itself
      // returns only an IStatus.
      getServiceResponseHolder().set(serviceRes);
      return Status.OK_STATUS;
    }
  }

}
