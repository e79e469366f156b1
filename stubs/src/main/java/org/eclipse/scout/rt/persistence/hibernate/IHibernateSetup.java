// Stand-in for the framework interface org.eclipse.scout.rt.persistence.hibernate.IHibernateSetup, written from its callers.
package org.eclipse.scout.rt.persistence.hibernate;

import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.service.ServiceRegistry;

/**
 * A built Hibernate setup: configuration, service registry and session factory.
 */
public interface IHibernateSetup {

  Configuration getConfiguration();

  ServiceRegistry getServiceRegistry();

  SessionFactoryImplementor getSessionFactoryImplementor();
}
