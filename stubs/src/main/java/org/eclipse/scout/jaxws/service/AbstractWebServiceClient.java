// Stand-in for the framework class org.eclipse.scout.jaxws.service.AbstractWebServiceClient (no registry serves it); only the members callers use.
package org.eclipse.scout.jaxws.service;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler;
import org.eclipse.scout.service.AbstractService;

/**
 * A JAX-WS client as a service: {@link #getPortType()} makes a port of the generated service S for the port type P,
 * with the authentication handler of {@link ScoutWebServiceClient} and the handlers of
 * {@link #execInstallHandlers(List)}. The endpoint address is the system property "&lt;client class name&gt;#url"
 * when set, else the one in the WSDL.
 */
public abstract class AbstractWebServiceClient<S extends Service, P> extends AbstractService {
  private final Class<S> m_serviceClass;
  private final Class<P> m_portTypeClass;

  @SuppressWarnings("unchecked")
  public AbstractWebServiceClient() {
    Type t = getClass().getGenericSuperclass();
    while (!(t instanceof ParameterizedType) || ((ParameterizedType) t).getRawType() != AbstractWebServiceClient.class) {
      t = ((Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t)).getGenericSuperclass();
    }
    Type[] args = ((ParameterizedType) t).getActualTypeArguments();
    m_serviceClass = (Class<S>) args[0];
    m_portTypeClass = (Class<P>) args[1];
  }

  @SuppressWarnings("rawtypes")
  public P getPortType() {
    S service;
    try {
      service = m_serviceClass.getConstructor().newInstance();
    }
    catch (Exception e) {
      throw new IllegalStateException("create web service " + m_serviceClass.getName(), e);
    }
    P port = service.getPort(m_portTypeClass);
    BindingProvider bp = (BindingProvider) port;
    List<SOAPHandler<SOAPMessageContext>> chain = new ArrayList<SOAPHandler<SOAPMessageContext>>();
    ScoutWebServiceClient config = getClass().getAnnotation(ScoutWebServiceClient.class);
    Class<? extends IAuthenticationHandler> authClass = config != null ? config.authenticationHandler() : IAuthenticationHandler.NONE.class;
    try {
      chain.add(authClass.getConstructor().newInstance());
    }
    catch (Exception e) {
      throw new IllegalStateException("create authentication handler " + authClass.getName(), e);
    }
    execInstallHandlers(chain);
    bp.getBinding().setHandlerChain(new ArrayList<Handler>(chain));
    String url = System.getProperty(getClass().getName() + "#url");
    if (url != null) {
      bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
    }
    return port;
  }

  /**
   * Adds handlers to the chain of every port made.
   */
  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlerChain) {
  }
}
