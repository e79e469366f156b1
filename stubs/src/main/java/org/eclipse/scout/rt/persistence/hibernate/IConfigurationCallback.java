// Stand-in for the framework interface org.eclipse.scout.rt.persistence.hibernate.IConfigurationCallback, written from its callers.
package org.eclipse.scout.rt.persistence.hibernate;

/**
 * Fills the Hibernate configuration before the session factory is built.
 */
public interface IConfigurationCallback {
  void initialize(IHibernateSetupContext context);
}
