/*
 * Routes remote requests to a CTI provider service chosen by provider id and invokes the named
 * operation by reflection. handleRequest resolves the provider, then looks up the method by
 * operation name and argument classes. It rejects any method that no interface extending
 * ICtiProviderService declares, so public methods outside the provider contract cannot be called
 * this way.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.shared.core.cti.provider.ICtiProviderDispatcherService;

import java.lang.reflect.Method;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.service.ServiceUtility;

public class RemoteCtiProviderDispatcherService extends AbstractService implements ICtiProviderDispatcherService {

  @Override
  public boolean isServiceAvailable(String providerServiceId) throws ProcessingException {
    if (findServiceProvider(providerServiceId) != null) {
      return true;
    }

    return false;
  }

  protected ICtiProviderService findServiceProvider(String providerServiceId) {
    // A null id throws here, so isServiceAvailable(null) fails rather than returning false.
    if (providerServiceId == null) {
      throw new NullPointerException("providerServiceId cannot be null");
    }

    // The first registered service whose provider id equals the requested one wins; later services
    // with the same id are never used.
    for (ICtiProviderService s : SERVICES.getServices(ICtiProviderService.class)) {
      if (CompareUtility.equals(providerServiceId, s.getCtiProviderId())) {
        return s;
      }
    }

    return null;
  }

  protected ICtiProviderService getServiceProvider(String providerServiceId) throws ProcessingException {
    ICtiProviderService result = findServiceProvider(providerServiceId);
    if (result == null) {
      throw new ProcessingException("Unknown cti provider service id " + providerServiceId);
    }

    return result;

  }

  @Override
  public Object handleRequest(String providerServiceId, String operation, Object[] args, Class<?>[] argClazzes) throws ProcessingException {

    ICtiProviderService serviceProvider = getServiceProvider(providerServiceId);

    Method serviceOp = ServiceUtility.getServiceOperation(serviceProvider.getClass(), operation, argClazzes);
    // A missing method and a method outside the provider interfaces both produce the same error.
    if (serviceOp == null || !isProviderOperation(serviceProvider.getClass(), serviceOp)) {
      throw new ProcessingException("Unknown cti provider operation " + operation);
    }
    return ServiceUtility.invoke(serviceOp, serviceProvider, args);
  }

  private static boolean isProviderOperation(Class<?> type, Method method) {
    if (type == null) {
      return false;
    }
    // On an interface, getMethod also finds methods of its super-interfaces, so one match anywhere
    // in that hierarchy is enough.
    if (type.isInterface() && ICtiProviderService.class.isAssignableFrom(type)) {
      try {
        type.getMethod(method.getName(), method.getParameterTypes());
        return true;
      }
      catch (NoSuchMethodException e) {
        // not declared by this interface, continue with the others
      }
    }
    for (Class<?> i : type.getInterfaces()) {
      if (isProviderOperation(i, method)) {
        return true;
      }
    }
    // The recursion ends at a null superclass, which both interfaces and Object yield.
    return isProviderOperation(type.getSuperclass(), method);
  }
}
