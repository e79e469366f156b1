// Stand-in for the framework interface org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext, written from its callers.
package org.eclipse.scout.rt.persistence.hibernate;

import org.hibernate.cfg.Configuration;
import org.osgi.framework.Bundle;

/**
 * What a configuration callback works on.
 */
public interface IHibernateSetupContext {

  Configuration getConfiguration();

  /**
   * Classes of the bundle (entities, user types) become loadable while the session factory is built.
   */
  void addBundle(Bundle bundle);

  /**
   * Copies the settings named by the String constants of the given interface, and Hibernate's own settings, from the
   * bundle context properties (or, outside OSGi, the system properties) into the configuration.
   */
  void useBundleContextProperties(Class<?> settingsInterface);
}
