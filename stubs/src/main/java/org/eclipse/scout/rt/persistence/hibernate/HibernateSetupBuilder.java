// Stand-in for the framework class org.eclipse.scout.rt.persistence.hibernate.HibernateSetupBuilder, written from its callers.
package org.eclipse.scout.rt.persistence.hibernate;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.ManyToOne;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.Table;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.service.ServiceRegistryBuilder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Builds a Hibernate setup: a configuration filled by the callback, a service registry from its properties and the
 * session factory.
 */
public final class HibernateSetupBuilder {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(HibernateSetupBuilder.class);

  private HibernateSetupBuilder() {
  }

  /**
   * @param properties
   *          initial configuration properties, may be null
   * @param bundles
   *          bundles whose classes the session factory loads, may be null
   * @param updateSchema
   *          true creates missing tables and columns from the entity mapping (hibernate.hbm2ddl.auto=update) unless the
   *          configuration sets hbm2ddl itself
   */
  public static IHibernateSetup createHibernateSetup(Properties properties, Bundle[] bundles, boolean updateSchema, IConfigurationCallback callback) {
    final Configuration config = new Configuration();
    if (properties != null) {
      config.addProperties(properties);
    }
    final List<Bundle> bundleList = new ArrayList<Bundle>();
    if (bundles != null) {
      for (Bundle b : bundles) {
        bundleList.add(b);
      }
    }
    if (callback != null) {
      callback.initialize(new IHibernateSetupContext() {
        @Override
        public Configuration getConfiguration() {
          return config;
        }

        @Override
        public void addBundle(Bundle bundle) {
          if (bundle != null) {
            bundleList.add(bundle);
          }
        }

        @Override
        public void useBundleContextProperties(Class<?> settingsInterface) {
          copySettings(config, AvailableSettings.class);
          if (settingsInterface != null) {
            copySettings(config, settingsInterface);
          }
        }
      });
    }
    if (updateSchema && config.getProperty(AvailableSettings.HBM2DDL_AUTO) == null) {
      config.setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
    }
    Thread thread = Thread.currentThread();
    ClassLoader oldLoader = thread.getContextClassLoader();
    thread.setContextClassLoader(new BundlesClassLoader(bundleList, oldLoader != null ? oldLoader : HibernateSetupBuilder.class.getClassLoader()));
    try {
      defaultZeroColumns(config);
      ignoreMissingJoinTargets(config);
      final ServiceRegistry registry = new ServiceRegistryBuilder().applySettings(config.getProperties()).buildServiceRegistry();
      final SessionFactoryImplementor factory = (SessionFactoryImplementor) config.buildSessionFactory(registry);
      LOG.info("Hibernate session factory built for " + config.getProperty(AvailableSettings.URL));
      return new IHibernateSetup() {
        @Override
        public Configuration getConfiguration() {
          return config;
        }

        @Override
        public ServiceRegistry getServiceRegistry() {
          return registry;
        }

        @Override
        public SessionFactoryImplementor getSessionFactoryImplementor() {
          return factory;
        }
      };
    }
    finally {
      thread.setContextClassLoader(oldLoader);
    }
  }

  /**
   * Statements written as SQL (INSERT ... SELECT) leave out the columns the database fills itself: the discriminator
   * (DTYPE, only in the schema made from the entities), the version (VERSION_ID) and the keys and uids a row does not
   * have, which the database stores as 0. So every numeric or boolean column that is not null and not part of the
   * primary key defaults to 0.
   */
  private static void defaultZeroColumns(Configuration config) {
    config.buildMappings();
    Mapping mapping = config.buildMapping();
    for (Iterator<Table> tables = config.getTableMappings(); tables.hasNext();) {
      Table table = tables.next();
      for (Iterator<?> columns = table.getColumnIterator(); columns.hasNext();) {
        Column column = (Column) columns.next();
        if (column.isNullable() || column.getDefaultValue() != null || (table.getPrimaryKey() != null && table.getPrimaryKey().containsColumn(column))) {
          continue;
        }
        try {
          if (isNumericOrBoolean(column.getSqlTypeCode(mapping))) {
            column.setDefaultValue("0");
          }
        }
        catch (RuntimeException e) {
          LOG.debug("no default for " + table.getName() + "." + column.getName(), e);
        }
      }
    }
  }

  /**
   * The entities map their query joins (e.g. BsiBusiness.getJoinCompany, BsiUc.getJoinUcAdvisor) as many-to-one
   * associations that are neither inserted nor updated and that Java never navigates (the getter returns null, the
   * setter ignores the value). Loading an entity still resolves them; a row without a target (a business whose customer
   * is a person, a code without an advisor row) then resolves to nothing instead of failing the load.
   */
  private static void ignoreMissingJoinTargets(Configuration config) {
    for (Iterator<PersistentClass> classes = config.getClassMappings(); classes.hasNext();) {
      PersistentClass persistentClass = classes.next();
      for (Iterator<?> properties = persistentClass.getPropertyIterator(); properties.hasNext();) {
        Property property = (Property) properties.next();
        if (property.getValue() instanceof ManyToOne && !property.isInsertable() && !property.isUpdateable()) {
          ((ManyToOne) property.getValue()).setIgnoreNotFound(true);
        }
      }
    }
  }

  private static boolean isNumericOrBoolean(int sqlType) {
    switch (sqlType) {
      case Types.BIGINT:
      case Types.INTEGER:
      case Types.SMALLINT:
      case Types.TINYINT:
      case Types.NUMERIC:
      case Types.DECIMAL:
      case Types.DOUBLE:
      case Types.FLOAT:
      case Types.REAL:
      case Types.BIT:
      case Types.BOOLEAN:
        return true;
      default:
        return false;
    }
  }

  private static void copySettings(Configuration config, Class<?> settingsInterface) {
    BundleContext ctx = null;
    Bundle own = FrameworkUtil.getBundle(HibernateSetupBuilder.class);
    if (own != null) {
      ctx = own.getBundleContext();
    }
    for (Field f : settingsInterface.getFields()) {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class) {
        continue;
      }
      try {
        String name = (String) f.get(null);
        String value = ctx != null ? ctx.getProperty(name) : System.getProperty(name);
        if (value != null) {
          config.setProperty(name, value);
        }
      }
      catch (IllegalAccessException e) {
        LOG.warn("cannot read setting " + f, e);
      }
    }
  }

  /**
   * Loads classes and resources from the parent, and what it cannot load from the given bundles.
   */
  private static final class BundlesClassLoader extends ClassLoader {
    private final List<Bundle> m_bundles;

    BundlesClassLoader(List<Bundle> bundles, ClassLoader parent) {
      super(parent);
      m_bundles = bundles;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
      for (Bundle b : m_bundles) {
        try {
          return b.loadClass(name);
        }
        catch (ClassNotFoundException e) {
          // next bundle
        }
      }
      throw new ClassNotFoundException(name);
    }

    @Override
    protected java.net.URL findResource(String name) {
      for (Bundle b : m_bundles) {
        java.net.URL url = b.getResource(name);
        if (url != null) {
          return url;
        }
      }
      return null;
    }
  }
}
