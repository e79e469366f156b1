package com.drasavo.crm.shared;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.scout.service.SERVICES;

/**
 * Services the tests register in place of the server's: each answers through a handler the test gives.
 */
public final class TestServices {

  private TestServices() {
  }

  /**
   * Registers a service object implementing the interface whose methods answer through the handler
   * (equals/hashCode by identity); unregister it with {@link SERVICES#unregister(Object)}.
   */
  public static Object register(Class<?> serviceInterface, InvocationHandler handler) {
    // The handler never receives equals and hashCode; every other method, toString included, goes
    // to it.
    Object service = Proxy.newProxyInstance(TestServices.class.getClassLoader(), new Class<?>[]{serviceInterface},
        (proxy, method, args) -> method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
            : method.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
            : handler.invoke(proxy, method, args));
    // The proxy stays registered after return, so later tests see it until the caller unregisters
    // it.
    SERVICES.register(service);
    return service;
  }
}
