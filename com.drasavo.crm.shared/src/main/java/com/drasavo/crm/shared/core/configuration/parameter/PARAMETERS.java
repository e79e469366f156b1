package com.drasavo.crm.shared.core.configuration.parameter;

import org.eclipse.scout.service.SERVICES;

/**
 * Access to the parameters of the current partition.
 */
public final class PARAMETERS {

  private PARAMETERS() {
  }

  public static <P extends IParameter<?, ?>> P get(Class<P> parameterClass) {
    IPartitionedParameterService svc = SERVICES.getService(IPartitionedParameterService.class);
    if (svc == null) {
      // Failing here instead of returning null separates a missing service from a missing
      // parameter.
      throw new IllegalStateException("no parameter service");
    }
    return svc.getItem(parameterClass);
  }

  /**
   * @return the parameter's value, null if the parameter is not available
   */
  @SuppressWarnings("unchecked")
  public static <V> V getValue(Class<? extends IParameter<V, ?>> parameterClass) {
    // The double cast only satisfies generics; the class itself is passed unchanged.
    IParameter<V, ?> p = (IParameter<V, ?>) get((Class<IParameter<?, ?>>) (Class<?>) parameterClass);
    // Null both for an unavailable parameter and for a null value.
    return p != null ? p.getValue() : null;
  }
}
