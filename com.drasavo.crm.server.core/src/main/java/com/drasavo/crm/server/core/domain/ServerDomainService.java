/*
 * Boots the server's persistence layer once per service instance. It fills in default server
 * factories and helpers, registers and initializes the contributed domains, builds the Hibernate
 * configuration and database manager, and then installs database views and domain items. setup
 * guards the whole run with a flag, and initialize registers defaults and domains before setupJPA.
 * postSetupJPA runs only after setupJPA has stored the database manager in ServerDomainRegistry,
 * because it reads the manager back from there. Domains are visited in the same array order at
 * each stage, with DomainRegistry.initializingDomainId set to the current domain id and reset to 0
 * after the stage.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.db.AdminStoredProcedure;
import com.drasavo.crm.db.TestStoredProcedure;
import com.drasavo.crm.db.TriggerStoredProcedure;
import com.drasavo.crm.db.UtilityStoredProcedure;
import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.db.core.UDFCore;
import com.drasavo.crm.db.export.StoredProcedureDefinition;
import com.drasavo.crm.db.export.StoredProcedureDefinitionUtility;
import com.drasavo.crm.db.export.TypeBoxUtility;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.DefaultCoreServerSession;
import com.drasavo.crm.server.core.common.DefaultDuplicateDetectorFactory;
import com.drasavo.crm.server.core.common.qb.DefaultPostFetchServerFactory;
import com.drasavo.crm.server.core.common.qb.DefaultQueryBuilderFactory;
import com.drasavo.crm.server.core.persistence.CoreDatabaseManager;
import com.drasavo.crm.server.core.persistence.CoreHibernateTypeUtility;
import com.drasavo.crm.server.core.persistence.cp.AvailableSettingsEx;
import com.drasavo.crm.server.core.persistence.cp.CoreConnectionProvider;
import com.drasavo.crm.server.core.persistence.exceptions.OracleExceptionConverterDelegate;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainContributor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.persistence.Table;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.FunctionalMapping;
import org.eclipse.scout.ql.FunctionalMappingDefinition;
import org.eclipse.scout.ql.FunctionalMappingDefinitionUtility;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.SqlDialect;
import org.eclipse.scout.rt.persistence.IDatabaseManager;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.persistence.hibernate.HibernateSetupBuilder;
import org.eclipse.scout.rt.persistence.hibernate.IConfigurationCallback;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetup;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;
import org.eclipse.scout.rt.persistence.sql92.DefaultSql92SessionFactory;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.engine.jdbc.spi.JdbcServices;
import org.hibernate.engine.spi.FilterDefinition;
import org.hibernate.exception.internal.StandardSQLExceptionConverter;
import org.hibernate.exception.spi.SQLExceptionConverter;
import org.hibernate.jdbc.Work;
import org.hibernate.type.LongType;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

@Priority(-1)
public class ServerDomainService extends AbstractService implements IDomainService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerDomainService.class);
  /**
   * Set when the first setup call begins. It is also the lock object, so a concurrent caller waits
   * until initialization has finished and then returns.
   */
  private final AtomicBoolean m_initialized = new AtomicBoolean();

  @Override
  public void setup() {
    // The flag is set before initialize runs, so a later setup call does not retry a failed
    // initialize. A reentrant call from the same thread during initialize returns at once instead
    // of recursing.
    synchronized (m_initialized) {
      if (m_initialized.get()) {
        return;
      }
      m_initialized.set(true);
      // delegate
      initialize();
    }
  }

  /**
   * Each default is registered only when the registry has none yet, so an earlier registration is
   * kept. The row-level dynamic item contribution is registered unconditionally, which happens
   * only once because setup guards this method.
   */
  protected void initialize() {
    // important server defaults
    if (ServerDomainRegistry.getServerSessionClass() == null) {
      ServerDomainRegistry.registerServerSessionClass(DefaultCoreServerSession.class);
    }
    if (ServerDomainRegistry.getSuperUserJobFactory() == null) {
      ServerDomainRegistry.registerSuperUserJobFactory(new DefaultSuperUserJobFactory());
    }
    if (ServerDomainRegistry.getRowLevelHelper() == null) {
      ServerDomainRegistry.registerRowLevelHelper(new DefaultRowLevelHelper());
    }

    ServerDomainRegistry.registerRowLevelDynamicItemContribution(CoreRowLevelDynamicItemContribution.class);

    if (ServerDomainRegistry.getQueryBuilderFactory() == null) {
      ServerDomainRegistry.registerQueryBuilderFactory(new DefaultQueryBuilderFactory());
    }
    if (ServerDomainRegistry.getDuplicateDetectorFactory() == null) {
      ServerDomainRegistry.registerDuplicateDetectorFactory(new DefaultDuplicateDetectorFactory());
    }
    if (ServerDomainRegistry.getPostFetchServerFactory() == null) {
      ServerDomainRegistry.registerPostFetchServerFactory(new DefaultPostFetchServerFactory());
    }

    // domains
    DomainContributor domainContributor = new DomainContributor(Activator.getDefault().getBundle().getBundleContext(), "com.drasavo.crm.server.core.domains", "serverDomain");
    // The contributing bundles are kept for setupJPA, where each is added to the Hibernate setup
    // context.
    IDomain[] domains = domainContributor.getAllDomains();
    Bundle[] bundles = domainContributor.getContributingBundles();
    // All domains are registered before any is initialized, so a domain's initialize can look up
    // the others in DomainRegistry.
    for (IDomain domain : domains) {
      DomainRegistry.registerDomain(domain);
    }
    for (IDomain domain : domains) {
      // initializingDomainId names the domain whose initialize is running. Resetting it to 0
      // afterwards marks that no domain is initializing.
      DomainRegistry.initializingDomainId = domain.getId();
      domain.initialize();
    }
    DomainRegistry.initializingDomainId = 0;

    // JPA
    setupJPA(bundles, domains);
    // Must follow setupJPA, because postSetupJPA reads the database manager that setupJPA
    // registered.
    postSetupJPA(domains);
  }

  /**
   * The callback runs the four configuration steps in a fixed order, so domain-specific JPA
   * configuration comes last, after properties, types, entities and SQL functions are in place.
   * Checked exceptions from the steps are wrapped in HibernateException, while a
   * HibernateException is rethrown as it is so it is not nested.
   */
  protected IHibernateSetup createHibernateSetup(final Bundle[] bundles, final IDomain[] domains) {
    return HibernateSetupBuilder.createHibernateSetup(
        null,
        null,
        true,
        new IConfigurationCallback() {
          @Override
          public void initialize(IHibernateSetupContext hibContext) {
            try {
              configurePersistenceProperties(bundles, hibContext);
              configurePersistenceDefaults(bundles, hibContext);
              configureSqlFunctions(bundles, hibContext);
              configurePersistenceByDomains(domains, hibContext);
            }
            catch (HibernateException e) {
              throw e;
            }
            catch (Throwable t) {
              throw new HibernateException(t);
            }
          }
        });
  }

  /**
   * Builds the SQL92 layer on the session factory of the finished Hibernate setup, so it needs
   * createHibernateSetup to have returned.
   */
  protected ISql92SessionFactory createSql92SessionFactory(IHibernateSetup hibernateSetup) {
    return new DefaultSql92SessionFactory(hibernateSetup.getSessionFactoryImplementor());
  }

  protected IDatabaseManager createDatabaseManager(IHibernateSetup hibernateSetup, ISql92SessionFactory sql92SessionFactory) {
    return new CoreDatabaseManager(hibernateSetup, sql92SessionFactory);
  }

  /**
   * The database manager becomes visible through ServerDomainRegistry only as the last step, after
   * the table column connection implementor is set on the SQL92 factory.
   */
  protected void setupJPA(Bundle[] bundles, IDomain[] domains) {
    // create
    IHibernateSetup hibernateSetup = createHibernateSetup(bundles, domains);
    ISql92SessionFactory sql92SessionFactory = createSql92SessionFactory(hibernateSetup);
    IDatabaseManager db = createDatabaseManager(hibernateSetup, sql92SessionFactory);
    // table column connection
    sql92SessionFactory.setTableColumnConnectionImplementor(new AdaptiveTableColumnConnectionImplementor());

    // register
    ServerDomainRegistry.setDatabaseManager(db);
  }

  /**
   * Bundle context properties described by AvailableSettingsEx are loaded first, and the fixed
   * settings below are then set on the same Configuration. The connection provider is given by
   * class name for Hibernate to instantiate.
   */
  protected void configurePersistenceProperties(Bundle[] bundles, IHibernateSetupContext hibContext) throws Exception {
    hibContext.useBundleContextProperties(AvailableSettingsEx.class);

    // defaults
    Configuration config = hibContext.getConfiguration();
    // Metamodel population, bean validation, nullability checks and the second level cache are
    // switched off, and the current session is bound per thread.
    config.setProperty("hibernate.ejb.metamodel.population", "disabled");
    config.setProperty("javax.persistence.validation.mode", "none");
    config.setProperty("hibernate.current_session_context_class", "thread");
    config.setProperty("hibernate.check_nullability", "false");
    // custom connection provider
    config.setProperty("hibernate.connection.provider_class", CoreConnectionProvider.class.getName());
    // probe query on BSI_DUAL
    config.setProperty("hibernate.cp.testStatement", "select 12345 from BSI_DUAL");
    config.setProperty("hibernate.cache.use_second_level_cache", "false");
  }

  /**
   * Registers the custom types and filter on the Configuration, then adds the entity classes last.
   * Uid types are registered once with a null code type class and once for each code type class in
   * DomainRegistry.
   */
  protected void configurePersistenceDefaults(Bundle[] bundles, IHibernateSetupContext hibContext) throws Exception {
    Configuration config = hibContext.getConfiguration();
    // contributed bundles
    for (Bundle b : bundles) {
      hibContext.addBundle(b);
    }
    // domain keys
    for (IDomainKeyDescriptor keyDesc : DomainRegistry.getAllDomainKeyDescriptors()) {
      CoreHibernateTypeUtility.registerTypeForDomainKey(config, keyDesc);
    }
    // uid
    CoreHibernateTypeUtility.registerTypeForUid(config, null);
    for (Class<? extends ICodeType<?>> codeTypeClass : DomainRegistry.getAllCodeTypeClasses()) {
      CoreHibernateTypeUtility.registerTypeForUid(config, codeTypeClass);
    }
    // dynamic keys
    CoreHibernateTypeUtility.registerTypeForDynamicDomainKeys(config);
    CoreHibernateTypeUtility.registerTypeForKeyDescriptor(config);
    CoreHibernateTypeUtility.registerTypeForDomainKey(config, AttributeValueKey.DESCRIPTOR);
    // YColumnUtility
    YColumnUtility.configurePersistence(config);
    // filter
    HashMap<String, Type> parameterTypes = new HashMap<String, Type>();
    // The callingUser filter takes one long parameter, userNr, and has an empty default condition,
    // leaving the condition to each place the filter is applied.
    parameterTypes.put("userNr", LongType.INSTANCE);
    config.addFilterDefinition(new FilterDefinition("callingUser", "", parameterTypes));
    // entities
    for (Class<?> entityClass : ServerDomainRegistry.getAllJPAEntities()) {
      config.addAnnotatedClass(entityClass);
    }
  }

  /**
   * Each stored procedure is registered under its name lowercased with Locale.US, so the key does
   * not depend on the JVM's default locale, while the generated SQL still uses the original name.
   * udfTypeToHibernateType picks the Hibernate type from the declared Java return type, so a
   * procedure with an unsupported return type stops the configuration.
   */
  protected void configureSqlFunctions(Bundle[] bundles, IHibernateSetupContext hibContext) throws Exception {
    Configuration config = hibContext.getConfiguration();
    // UDFs
    for (Class<?> udfClass : new Class<?>[]{AdminStoredProcedure.class, TestStoredProcedure.class, TriggerStoredProcedure.class, UtilityStoredProcedure.class}) {
      for (StoredProcedureDefinition def : StoredProcedureDefinitionUtility.collectDefinitions(udfClass)) {
        Type hibType = udfTypeToHibernateType(def.getFunctionName(), def.getReturnType());
        config.addSqlFunction(def.getFunctionName().toLowerCase(Locale.US), new StandardSQLFunction(def.getFunctionName(), hibType));
      }
    }
    // Functional mappings
    SqlDialect dialect = SqlDialect.parse(FrameworkUtil.getBundle(getClass()).getBundleContext().getProperty("hibernate.dialect"));
    // The dialect comes from the hibernate.dialect bundle property. Only the functional mappings
    // collected for that dialect are registered, each as a template that produces SQL from its
    // arguments.
    for (FunctionalMappingDefinition def : FunctionalMappingDefinitionUtility.collectDefinitions(FunctionalMapping.class, dialect)) {
      Type hibType = udfTypeToHibernateType(def.getFunctionName(), def.getReturnType());
      config.addSqlFunction(def.getFunctionName().toLowerCase(), new SQLFunctionTemplate(hibType, def.getTemplate()));
    }
    // SQL functions
    config.addSqlFunction("trim", new StandardSQLFunction("trim", StandardBasicTypes.STRING));
  }

  /**
   * A domain whose configureJPA throws is logged and skipped, so the remaining domains are still
   * configured. Domains that are not IServerDomain contribute nothing here.
   */
  protected void configurePersistenceByDomains(IDomain[] domains, IHibernateSetupContext hibContext) throws Exception {
    for (IDomain domain : domains) {
      if (domain instanceof IServerDomain) {
        try {
          DomainRegistry.initializingDomainId = domain.getId();
          ((IServerDomain) domain).configureJPA(hibContext);
        }
        catch (Throwable t) {
          LOG.error("Failed initializing the hibernate config on " + domain.getClass(), t);
        }
      }
    }
    DomainRegistry.initializingDomainId = 0;
  }

  /**
   * Runs once the session factory exists. The dialect class name is read once into a final local
   * for the Work callback, and the three registration steps reuse the registered database manager.
   * A single session and transaction then carry all view and domain item installation.
   */
  protected void postSetupJPA(final IDomain[] domains) {
    // after finished initialize of hibernate config
    final String dialect = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getDialect().getClass().getName();
    // after hibernate config done
    addAdditionalExceptionConverterDelegates();
    // after hibernate config done
    addSqlFunctionSyncMappings();
    // after hibernate config done
    addRowLevelSecurityConstraints();

    // install database items
    Session session = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().openSession();
    session.beginTransaction();

    session.doWork(new Work() {
      @Override
      public void execute(Connection conn) throws SQLException {
        // The connection is bound to the current thread for UDFCore while views and domain items
        // are installed, and the finally block clears it even when a step throws.
        try {
          UDFCore.setConnectionInThread(SqlDialect.parse(dialect), conn, null);
          installDatabaseViews(conn);
          for (IDomain domain : domains) {
            if (domain instanceof IServerDomain) {
              // A failing domain is logged and the other domains still install their items.
              try {
                ((IServerDomain) domain).installDatabaseItems();
              }
              catch (Throwable t) {
                LOG.error("Failed calling installDatabaseItems on " + domain.getClass(), t);
              }
            }
          }
        }
        finally {
          UDFCore.clearConnectionInThread();
        }
      }

      /**
       * Hibernate made a table for each entity; those with a {@link DatabaseView} are views: their tables are dropped
       * and the views created from the annotations. A view that reads another view is created in a later round, once
       * that one stands; a view that still fails is logged.
       */
      private void installDatabaseViews(Connection conn) throws SQLException {
        // The TreeMap keeps views sorted by table name, so each round tries them in the same
        // alphabetical order. Two entities with the same table name leave only the later one's
        // view.
        Map<String, DatabaseView> views = new TreeMap<String, DatabaseView>();
        for (Class<?> entityClass : ServerDomainRegistry.getAllJPAEntities()) {
          DatabaseView view = entityClass.getAnnotation(DatabaseView.class);
          if (view != null) {
            views.put(entityClass.getAnnotation(Table.class).name(), view);
          }
        }
        // Holds the last SQLException per view name. Only names still pending after the loop are
        // logged, each with its last error.
        Map<String, SQLException> errors = new HashMap<String, SQLException>();
        Statement stmt = conn.createStatement();
        try {
          // Each view's Hibernate table is dropped first. A failing DROP throws out of this method
          // before any view is created.
          for (String name : views.keySet()) {
            stmt.execute("DROP TABLE " + name);
          }
          // Each round tries every pending view and removes the ones it creates, and the loop
          // repeats while views remain and the round created at least one. Example: A reads B and
          // sorts before B, so round one fails A and creates B (pending 2, size 1), and round two
          // creates A, leaving the map empty. A round that creates none ends the loop.
          int pending;
          do {
            pending = views.size();
            for (Iterator<Map.Entry<String, DatabaseView>> it = views.entrySet().iterator(); it.hasNext();) {
              Map.Entry<String, DatabaseView> e = it.next();
              try {
                stmt.execute("CREATE VIEW " + e.getKey() + " (" + String.join(", ", e.getValue().columns()) + ") AS " + e.getValue().sqlSelect());
                LOG.info("created view " + e.getKey());
                it.remove();
              }
              catch (SQLException ex) {
                errors.put(e.getKey(), ex);
              }
            }
          }
          while (!views.isEmpty() && views.size() < pending);
        }
        finally {
          stmt.close();
        }
        for (String name : views.keySet()) {
          LOG.error("Failed creating view " + name, errors.get(name));
        }
      }
    });

    // Commits only while the session is still open, and the session is closed either way once the
    // work returns.
    if (session.isOpen()) {
      session.getTransaction().commit();
    }
    session.close();
  }

  /**
   * The delegate is added only when Hibernate's converter is a StandardSQLExceptionConverter, the
   * class that offers addDelegate. With any other converter nothing changes.
   */
  protected void addAdditionalExceptionConverterDelegates() {
    JdbcServices jdbcServices = (JdbcServices) ServerDomainRegistry.getDatabaseManager().getHibernateSetup().getServiceRegistry().getService(JdbcServices.class);
    SQLExceptionConverter exceptionConverter = jdbcServices.getSqlExceptionHelper().getSqlExceptionConverter();
    if (exceptionConverter instanceof StandardSQLExceptionConverter) {
      ((StandardSQLExceptionConverter) exceptionConverter).addDelegate(new OracleExceptionConverterDelegate());
    }
  }

  /**
   * Uses the same four procedure classes as configureSqlFunctions and links each procedure name to
   * the tables it lists as influenced. Procedures that influence no table are skipped.
   */
  protected void addSqlFunctionSyncMappings() {
    ISql92SessionFactory factoryExt = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory();

    for (Class<?> udfClass : new Class<?>[]{AdminStoredProcedure.class, TestStoredProcedure.class, TriggerStoredProcedure.class, UtilityStoredProcedure.class}) {
      for (StoredProcedureDefinition def : StoredProcedureDefinitionUtility.collectDefinitions(udfClass)) {
        Collection<String> tableNames = def.getInfluencedTableNames();
        if (!tableNames.isEmpty()) {
          factoryExt.registerStoredProcedureTableSynchronization(def.getFunctionName(), tableNames.toArray(new String[0]));
        }
      }
    }
  }

  /**
   * Entities with no row-level constraint are skipped. For the others, select, update and delete
   * conditions are built against the literal $PlaceHolder$ as the primary key expression. Their
   * string forms, or null where the constraint gives none, are registered for every registration
   * type of that entity.
   */
  protected void addRowLevelSecurityConstraints() {
    ISql92SessionFactory factoryExt = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory();

    for (Class<?> entityClass : ServerDomainRegistry.getAllJPAEntities()) {
      // get row level constraint, skip if none
      IJPAEntityRegistration<?, ?> reg = ServerDomainRegistry.getJPAEntityRegistration(entityClass);
      IRowLevelConstraint cb = reg.getRowLevelConstraint();
      if (cb == null) {
        continue;
      }
      QL.ICondition sel = cb.createConstraintOnPrimaryKey(RowLevelAccessType.SELECT, "$PlaceHolder$", null, null);
      QL.ICondition upd = cb.createConstraintOnPrimaryKey(RowLevelAccessType.UPDATE, "$PlaceHolder$", null, null);
      QL.ICondition del = cb.createConstraintOnPrimaryKey(RowLevelAccessType.DELETE, "$PlaceHolder$", null, null);
      // apply to all listed registrationTypes
      for (Class<?> regType : reg.getRegistrationTypes()) {
        factoryExt.registerRowLevelConstraint(
            regType,
            sel != null ? sel.toString() : null,
            upd != null ? upd.toString() : null,
            del != null ? del.toString() : null);
      }
    }
  }

  /**
   * Maps a procedure's Java return type to a Hibernate type, and null or void gives null. Integer,
   * Long, Double, Float, Boolean, BigDecimal and BigInteger are all checked before the Number
   * branch, so Number only catches the remaining numeric types. Example: int boxes to Integer and
   * gives INTEGER, while a boxed Short reaches the Number branch and gives LONG. The java.sql
   * types come before java.util.Date, which would otherwise match all three. Any other type throws
   * IllegalArgumentException naming the type and the procedure.
   */
  protected Type udfTypeToHibernateType(String udfName, Class<?> type) {
    if (type == null || type == Void.TYPE) {
      return null;
    }
    else if (Double.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.DOUBLE;
    }
    else if (Float.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.FLOAT;
    }
    else if (Integer.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.INTEGER;
    }
    else if (Long.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.LONG;
    }
    else if (Boolean.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.LONG;
    }
    else if (BigDecimal.class.isAssignableFrom(type)) {
      return StandardBasicTypes.BIG_DECIMAL;
    }
    else if (BigInteger.class.isAssignableFrom(type)) {
      return StandardBasicTypes.BIG_INTEGER;
    }
    else if (Number.class.isAssignableFrom(TypeBoxUtility.boxType(type))) {
      return StandardBasicTypes.LONG;
    }
    else if (String.class.isAssignableFrom(type)) {
      return StandardBasicTypes.STRING;
    }
    else if (Date.class.isAssignableFrom(type)) {
      return StandardBasicTypes.DATE;
    }
    else if (Timestamp.class.isAssignableFrom(type)) {
      return StandardBasicTypes.TIMESTAMP;
    }
    else if (Time.class.isAssignableFrom(type)) {
      return StandardBasicTypes.TIME;
    }
    else if (java.util.Date.class.isAssignableFrom(type)) {
      return StandardBasicTypes.DATE;
    }
    else {
      throw new IllegalArgumentException("unexpected return type " + type + " for " + udfName);
    }
  }
}
