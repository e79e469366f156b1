// Stand-in for the framework class org.eclipse.scout.rt.server.DefaultTransactionDelegate (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.transaction.BasicTransaction;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.rt.shared.servicetunnel.VersionMismatchException;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Calls the service operation a service tunnel request names, inside the current server job: the service interface
 * is loaded by name, the service found in {@link SERVICES}, the input validated, the operation invoked; the result,
 * the holder arguments (out vars) or the failure go into the response. A failure also fails the job's transaction.
 */
public class DefaultTransactionDelegate {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DefaultTransactionDelegate.class);

  private final Bundle[] m_loaderBundles;
  private final Version m_requestMinVersion;
  private final boolean m_debug;

  public DefaultTransactionDelegate(Bundle[] loaderBundles, Version requestMinVersion, boolean debug) {
    m_loaderBundles = loaderBundles;
    m_requestMinVersion = requestMinVersion;
    m_debug = debug;
  }

  public ServiceTunnelResponse invoke(ServiceTunnelRequest serviceReq) throws Exception {
    ServiceTunnelResponse res;
    try {
      res = invokeImpl(serviceReq);
    }
    catch (Throwable t) {
      if (t instanceof ProcessingException || t instanceof SecurityException) {
        LOG.info("service call " + serviceReq + " failed: " + t);
      }
      else {
        LOG.error("service call " + serviceReq, t);
      }
      res = new ServiceTunnelResponse(null, null, t);
    }
    if (res != null && res.getException() != null && ThreadContext.getTransaction() instanceof BasicTransaction) {
      ((BasicTransaction) ThreadContext.getTransaction()).addFailure(res.getException());
    }
    return res;
  }

  protected ServiceTunnelResponse invokeImpl(ServiceTunnelRequest serviceReq) throws Throwable {
    if (m_requestMinVersion != null) {
      Version v = Version.parseVersion(serviceReq.getVersion() != null ? serviceReq.getVersion() : "0.0.0");
      if (v.compareTo(m_requestMinVersion) < 0) {
        return new ServiceTunnelResponse(null, null, new VersionMismatchException(v.toString(), m_requestMinVersion.toString()));
      }
    }
    Class<?> serviceInterface = loadClass(serviceReq.getServiceInterfaceClassName());
    if (!serviceInterface.isInterface()) {
      throw new SecurityException("not a service interface: " + serviceInterface.getName());
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    Object service = SERVICES.getService((Class) serviceInterface);
    if (service == null) {
      throw new ProcessingException("no service found for " + serviceInterface.getName());
    }
    Method op = serviceInterface.getMethod(serviceReq.getOperation(), serviceReq.getParameterTypes());
    Object[] args = serviceReq.getArgs() != null ? serviceReq.getArgs() : new Object[0];
    if (m_debug && LOG.isDebugEnabled()) {
      LOG.debug("call " + serviceInterface.getName() + "." + op.getName());
    }
    Method implOp = service.getClass().getMethod(op.getName(), op.getParameterTypes());
    Class<? extends IValidationStrategy> strategy = findInputValidationStrategyByAnnotation(implOp, op);
    if (strategy == null) {
      strategy = findInputValidationStrategyByPolicy(service, op);
    }
    if (strategy == null) {
      warnMissingInputValidation(service, op);
    }
    else {
      // validateInput has an empty body in this stub, so no argument is ever rejected here; the
      // framework class checks the arguments against the strategy and throws on invalid input.
      validateInput(strategy.getConstructor().newInstance(), service, op, args);
    }
    Object data;
    try {
      data = implOp.invoke(service, args);
    }
    catch (InvocationTargetException e) {
      throw e.getCause();
    }
    Object[] outVars = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof IHolder) {
        outVars[i] = args[i];
      }
    }
    return new ServiceTunnelResponse(data, outVars, null);
  }

  private static Class<? extends IValidationStrategy> findInputValidationStrategyByAnnotation(Method implOp, Method op) {
    for (Method m : new Method[]{implOp, op}) {
      InputValidation a = m.getAnnotation(InputValidation.class);
      if (a == null) {
        a = m.getDeclaringClass().getAnnotation(InputValidation.class);
      }
      if (a != null) {
        return a.value();
      }
    }
    return null;
  }

  /**
   * @return the validation strategy for an operation without {@link InputValidation}; none by default
   */
  protected Class<? extends IValidationStrategy> findInputValidationStrategyByPolicy(Object serviceImpl, Method op) {
    return null;
  }

  protected void warnMissingInputValidation(Object serviceImpl, Method op) {
    LOG.warn("no input validation for " + serviceImpl.getClass().getName() + "." + op.getName());
  }

  /**
   * Validates the arguments of a call; the default has no rules of its own.
   */
  protected void validateInput(IValidationStrategy validationStrategy, Object service, Method op, Object[] args) throws Exception {
  }

  protected Class<?> loadClass(String className) throws ClassNotFoundException {
    if (m_loaderBundles != null) {
      for (Bundle b : m_loaderBundles) {
        try {
          return b.loadClass(className);
        }
        catch (ClassNotFoundException | IllegalStateException e) {
          // next bundle
        }
      }
    }
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return Class.forName(className, true, cl != null ? cl : getClass().getClassLoader());
  }
}
