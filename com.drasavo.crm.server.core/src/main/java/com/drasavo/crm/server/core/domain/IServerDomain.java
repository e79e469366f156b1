package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomain;

import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;

/**
 * Server side domain, check the common domain interface {@link IDomain} for more documentation.
 * <p>
 * The domain implementation is used on the server for the hibernate configuration.
 * </p>
 */
public interface IServerDomain extends IDomain {

  /**
   * Callback for the domain to configure and/or modify the jpa configuration.
   *
   * @param config
   *          the hibernate setup context
   */
  void configureJPA(IHibernateSetupContext config);

  /**
   * Callback for the domain implementation to install its database items (table, column, index, trigger).
   */
  void installDatabaseItems();
}
