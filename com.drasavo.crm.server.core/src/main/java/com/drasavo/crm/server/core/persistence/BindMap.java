/*
 * Subclasses CoreBinds with constructors that only delegate to it; each setQueryParameters
 * overload forwards to applyQueryParameters for the same query type and returns that call's
 * result.
 */
package com.drasavo.crm.server.core.persistence;

import org.eclipse.scout.rt.persistence.HQuery;

/**
 * @deprecated use {@link CoreBinds}
 */
@Deprecated
public class BindMap extends CoreBinds {

  private static final long serialVersionUID = 1L;

  public BindMap() {
  }

  public BindMap(String subPackage) {
    super(subPackage);
  }

  protected BindMap(BindMap bindMap) {
    super(bindMap);
  }

  /**
   * @deprecated use {@link #applyQueryParameters(HQuery)}
   */
  @Deprecated
  public <T> HQuery<T> setQueryParameters(HQuery<T> query) {
    return applyQueryParameters(query);
  }

  /**
   * @deprecated use {@link #applyQueryParameters(org.hibernate.Query)}
   */
  @Deprecated
  public org.hibernate.Query setQueryParameters(org.hibernate.Query query) {
    return applyQueryParameters(query);
  }

}
