package com.drasavo.crm.server.core.persistence.cp.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a JDBC object behind a dynamic proxy of the given interface; calls the subclass does not
 * intercept are forwarded to the wrapped object.
 */
public abstract class AbstractInvocationHandler<T> implements InvocationHandler {
  private final T m_impl;
  private final T m_proxy;

  @SuppressWarnings("unchecked")
  public AbstractInvocationHandler(T impl, Class<T> type) {
    m_impl = impl;
    // The proxy implements only the given interface, loaded through that interface's class loader,
    // and sends every call to this handler.
    m_proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
  }

  public T getImpl() {
    return m_impl;
  }

  public T getProxy() {
    return m_proxy;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    try {
      return method.invoke(m_impl, args);
    }
    catch (InvocationTargetException e) {
      // Removes the reflection wrapper so that callers get the original SQLException or runtime
      // exception declared by the interface.
      throw e.getCause();
    }
  }
}
