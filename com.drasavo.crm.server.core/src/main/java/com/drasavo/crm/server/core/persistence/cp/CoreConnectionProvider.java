/*
 * Adapts an inherited connection pool to Hibernate's connection provider contract and shows the
 * pool on the Scout diagnostic page. Hibernate leases connections through getConnection and hands
 * them back through closeConnection. configure reads m_serviceRegistry, so injectServices must run
 * before it. configure builds a raw data source from the JDBC settings, applies the pool limits,
 * registers the diagnostic provider and its two actions, and starts housekeeping. stop undoes the
 * housekeeping and the provider registration. The diagnostic methods probe the database inside
 * super user server jobs and turn each result or failure into a row, and call lets an
 * administrator change the pool size or connection lifetime at runtime.
 */
package com.drasavo.crm.server.core.persistence.cp;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.cp.internal.IDataSource;
import com.drasavo.crm.server.core.persistence.cp.internal.InternalCoreConnectionProvider;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.admin.diagnostic.DiagnosticFactory;
import org.eclipse.scout.rt.server.admin.diagnostic.IDiagnostic;
import org.hibernate.internal.util.config.ConfigurationHelper;
import org.hibernate.jdbc.Work;
import org.hibernate.service.UnknownUnwrapTypeException;
import org.hibernate.service.classloading.spi.ClassLoaderService;
import org.hibernate.service.classloading.spi.ClassLoadingException;
import org.hibernate.service.jdbc.connections.internal.ConnectionProviderInitiator;
import org.hibernate.service.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.service.spi.Configurable;
import org.hibernate.service.spi.ServiceRegistryAwareService;
import org.hibernate.service.spi.ServiceRegistryImplementor;
import org.hibernate.service.spi.Stoppable;

/**
 * Core enhanced connection provider implementation for Hibernate. This
 * implementation offers the following features:
 * <ul>
 * <li>Connection auto creation
 * <li>Connection caching and reuse
 * <li>Connection expiration
 * <li>Connection test before reuse
 * <li>Statement interrupt for too long running statements
 * <li>{@link IDiagnostic} data
 * <li>Connection statistics
 * <ul>
 * <li>connection count
 * <li>connection leased count
 * <li>connection released count
 * <li>statement prepare count
 * <li>statement close count
 * </ul>
 * </ul>
 */
public class CoreConnectionProvider extends InternalCoreConnectionProvider
    /* Hibernate */ implements ConnectionProvider, Configurable, Stoppable, ServiceRegistryAwareService,
    /* Scout */ IDiagnostic {

  private static final long serialVersionUID = 1L;

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreConnectionProvider.class);

  private static final String ACTION_NEW_POOL_SIZE = "newPoolSize";
  private static final String ACTION_NEW_LIFETIME = "newLifetime";

  /**
   * Registry set by injectServices; configure uses it to load the JDBC driver class, so it must be
   * set before configure runs with a driver class configured.
   */
  private transient ServiceRegistryImplementor m_serviceRegistry;

  public CoreConnectionProvider() {
    super();
  }

  // ********* delegate generic methods ********************
  public IConnectionProviderStats getStats() {
    return super.getStatsImpl();
  }

  public void closeAllConnections() {
    managePoolInsideLock(true);
  }

  @Override
  public Connection getConnection() throws SQLException {
    return leaseConnection();
  }

  @Override
  public void closeConnection(Connection proxy) throws SQLException {
    releaseConnection(proxy);
  }

  @Override
  public boolean supportsAggressiveRelease() {
    // Returning false tells Hibernate not to hand connections back after each statement.
    return false;
  }

  // ********* unwrap methods ******************************
  @SuppressWarnings("rawtypes")
  @Override
  public boolean isUnwrappableAs(Class unwrapType) {
    // True for ConnectionProvider itself and for CoreConnectionProvider or its subtypes; other
    // implemented interfaces, such as Stoppable, yield false.
    if (ConnectionProvider.class.equals(unwrapType)
        || CoreConnectionProvider.class.isAssignableFrom(unwrapType)) {
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T unwrap(Class<T> unwrapType) {
    if (ConnectionProvider.class.equals(unwrapType)
        || CoreConnectionProvider.class.isAssignableFrom(unwrapType)) {
      return (T) this;
    }
    else {
      // Any type rejected by isUnwrappableAs fails here with an exception, so unwrap never returns
      // null.
      throw new UnknownUnwrapTypeException(unwrapType);
    }
  }

  // ********* configurable methods ******************************
  @Override
  public void injectServices(ServiceRegistryImplementor serviceRegistry) {
    m_serviceRegistry = serviceRegistry;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void configure(Map props) {
    // get jdbc parameters
    String jdbcDriverClass = (String) props.get("hibernate.connection.driver_class");
    // A missing driver class only logs a warning, and DriverManager must then find a driver for
    // this URL by itself.
    String jdbcUrl = (String) props.get("hibernate.connection.url");
    // Hibernate's helper collects the connection properties; the password is masked before they
    // are logged.
    final Properties connectionProps = ConnectionProviderInitiator.getConnectionProperties(props);
    if (LOG.isInfoEnabled()) {
      LOG.info("driver=" + jdbcDriverClass + ", " +
          "url=" + jdbcUrl + ", " +
          "props=" + ConfigurationHelper.maskOut(connectionProps, "password"));
    }
    if (jdbcDriverClass == null) {
      LOG.warn("missing config property: hibernate.connection.driver_class");
    }
    else {
      try {
        // Loading the driver through Hibernate's class loader service makes a missing driver fail
        // configuration at once, rethrown with the class name in the message.
        m_serviceRegistry.getService(ClassLoaderService.class).classForName(jdbcDriverClass);
      }
      catch (ClassLoadingException e) {
        throw new ClassLoadingException("Loading " + jdbcDriverClass, e);
      }
    }
    // basic config
    setRawDataSource(new IDataSource() {
      @Override
      public Connection createConnection() throws SQLException {
        // Each new pool connection opens from the URL and properties captured from configure, with
        // auto-commit off, so work is committed only explicitly.
        Connection conn = DriverManager.getConnection(jdbcUrl, connectionProps);
        conn.setAutoCommit(false);
        return conn;
      }
    });
    // pool config
    setMaxPoolSize(NumberUtility.nvl(ConfigurationHelper.getInteger("hibernate.c3p0.max_size", props), 25));
    setMaxStatementCacheSize(NumberUtility.nvl(ConfigurationHelper.getInteger("hibernate.c3p0.max_statements", props), 25));
    // Seconds become milliseconds through the long literal, so the product is computed in long and
    // a large int cannot overflow, e.g. an unset max age gives 600 * 1000L = 600000 ms.
    setConnectionTestPeriod(NumberUtility.nvl(ConfigurationHelper.getInteger("hibernate.c3p0.idle_test_period", props), 60) * 1000L);
    setConnectionMaxAge(NumberUtility.nvl(ConfigurationHelper.getInteger(AvailableSettingsEx.CP_MAX_AGE, props), 10 * 60) * 1000L);
    setStatementBusyTimeout(NumberUtility.nvl(ConfigurationHelper.getInteger(AvailableSettingsEx.CP_BUSY_TIMEOUT, props), 60 * 60) * 1000L);
    setCheckInterval(NumberUtility.nvl(ConfigurationHelper.getInteger(AvailableSettingsEx.CP_CHECK_INTERVAL, props), 30) * 1000L);
    // test statement
    String testStatement = ConfigurationHelper.getString(AvailableSettingsEx.CP_TEST_STATEMENT, props, null);
    // Without a configured test statement the pool keeps whatever test statement it already has.
    if (testStatement != null) {
      setConnectionTestStatement(testStatement);
    }
    // diagnostic
    DiagnosticFactory.addDiagnosticStatusProvider(this);
    // The action names match the input field names in addSubmitButtonsHTML, so values submitted
    // from the page arrive in call.
    DiagnosticFactory.addActionToDiagnosticStatusProvider(ACTION_NEW_POOL_SIZE, this);
    DiagnosticFactory.addActionToDiagnosticStatusProvider(ACTION_NEW_LIFETIME, this);

    // start housekeeping
    startHousekeeping();
  }

  // ********* stoppable methods ******************************

  @Override
  public void stop() {
    // Housekeeping stops first, then the provider leaves the diagnostic page.
    stopHousekeeping();
    DiagnosticFactory.removeDiagnosticStatusProvider(this);
  }

  // ********* diagnostic methods ******************************

  @Override
  public void addDiagnosticItemToList(List<List<String>> result) {
    // Each probe has its own catch, so a failure adds one FAILED row and the rest of the report
    // still builds, with cpStats or transactionIsolation left null.
    IConnectionProviderStats cpStats = null;
    try {
      cpStats = getStats();
    }
    catch (Throwable e) {
      DiagnosticFactory.addDiagnosticItemToList(result, "Read Connection provider Stats", "", "FAILED");
    }

    String transactionIsolation = null;
    try {
      transactionIsolation = getTransactionIsolation();
    }
    catch (Throwable e) {
      DiagnosticFactory.addDiagnosticItemToList(result, "Read Connection Metadata", "", "FAILED");
    }

    DiagnosticFactory.addDiagnosticItemToList(result, "Database", "", "TITLE");
    try {
      String driverVersion = "";
      String databaseProductName = "";
      String databaseProductVersion = "";
      String url = "";
      DatabaseMetaData metaData = getMetaData();
      // Without metadata the strings stay empty, which later suppresses the URL and product rows.
      if (metaData != null) {
        driverVersion = metaData.getDriverVersion();
        databaseProductName = metaData.getDatabaseProductName();
        databaseProductVersion = metaData.getDatabaseProductVersion();
        url = metaData.getURL();
      }
      // enforce pseudo DB access by executing test statement
      doTestSelect();
      DiagnosticFactory.addDiagnosticItemToList(result, "Establish DB Connection", "Test successful", "OK");
      // add Isolation level
      DiagnosticFactory.addDiagnosticItemToList(result, "Transaction Isolation", transactionIsolation, "INFO");

      if (cpStats != null) {
        String newStateSnapshot = getStats().newStateSnapshot();
        // Newlines become br tags so the multi-line snapshot renders in the HTML diagnostic page.
        newStateSnapshot = StringUtility.replaceNewLines(newStateSnapshot, "<br>");
        DiagnosticFactory.addDiagnosticItemToList(result, "Connection Provider Status", newStateSnapshot, "INFO");
      }
      if (StringUtility.hasText(databaseProductName) && StringUtility.hasText(databaseProductVersion)) {
        // add url
        DiagnosticFactory.addDiagnosticItemToList(result, "URL", url, "INFO");
        // add db product info
        String databaseVersionInfo = "<div style=\"width:600px; margin: 0px; padding: 0px; display: block; float: left; word-wrap: break-word;\">";
        databaseVersionInfo = databaseVersionInfo + databaseProductName + " (" + databaseProductVersion + ") with JDBC DriverVersion " + driverVersion;
        databaseVersionInfo = databaseVersionInfo + "</div>";
        DiagnosticFactory.addDiagnosticItemToList(result, "Database Product", databaseVersionInfo, "INFO");
      }
    }
    catch (Throwable t) {
      // Throwable is caught so any database or job error becomes a logged warning and one FAILED
      // row instead of breaking the diagnostic page.
      LOG.warn("Error while getting DB connection infos", t);
      DiagnosticFactory.addDiagnosticItemToList(result, "DB Connection", "Error while collecting information about database connection: " + t.getMessage(), "FAILED");
    }
  }

  private void doTestSelect() throws ProcessingException {
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Server Job SQL Test Select", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        // Selects the current date from BsiDual through JPA; only whether it throws matters, and
        // the rows are discarded.
        JPA.createSQL92Query(QL.select(QL.currentDate()).from("BsiDual")).list();
        return null;
      }
    });
    job.runNow(null);
  }

  private String getTransactionIsolation() throws ProcessingException {
    // The anonymous job and Work callbacks can only write captured final variables, so the label
    // travels out through this reference.
    final AtomicReference<String> result = new AtomicReference<String>();
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Server Job GetIsolation level", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        JPA.currentSql92Session().getSession().doWork(new Work() {
          @Override
          public void execute(Connection connection) throws SQLException {
            int transactionIsolation = connection.getTransactionIsolation();
            // Maps the JDBC isolation constants to readable labels; any other code gets the "Non
            // supported" label.
            switch (transactionIsolation) {
              case Connection.TRANSACTION_NONE:
                result.set("No Transaction supported");
                break;
              case Connection.TRANSACTION_READ_COMMITTED:
                result.set("Read Committed");
                break;
              case Connection.TRANSACTION_READ_UNCOMMITTED:
                result.set("Read Uncommitted");
                break;
              case Connection.TRANSACTION_REPEATABLE_READ:
                result.set("Repeatable Read");
                break;
              case Connection.TRANSACTION_SERIALIZABLE:
                result.set("Serializable");
                break;
              default:
                result.set("Non supported Transaction Isolation");
                break;
            }
          }
        });
        return null;
      }
    });
    job.runNow(null);
    // throwOnError rethrows a failure from inside the job, so the caller gets an exception rather
    // than a null label.
    job.throwOnError();
    return result.get();
  }

  private DatabaseMetaData getMetaData() throws ProcessingException {
    final AtomicReference<DatabaseMetaData> result = new AtomicReference<DatabaseMetaData>();
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Server Job GetMetaData", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        // Borrows a connection from this provider's own pool, reads its metadata and hands the
        // connection back.
        Connection connection = getConnection();
        result.set(connection.getMetaData());
        closeConnection(connection);
        return null;
      }
    });
    job.runNow(null);
    job.throwOnError();
    return result.get();
  }

  @Override
  public String[] getPossibleActions() {
    return new String[]{ACTION_NEW_POOL_SIZE, ACTION_NEW_LIFETIME};
  }

  @Override
  public void addSubmitButtonsHTML(List<List<String>> result) {
    // set pool size
    DiagnosticFactory.addDiagnosticItemToList(result, "Set Database Connection Pool Size", "", "<input type='text' size=8 name='" + ACTION_NEW_POOL_SIZE + "'/>");
    // set life time
    DiagnosticFactory.addDiagnosticItemToList(result, "Set Database Pool Connection Lifetime", "", "<input type='text' size=8 name='" + ACTION_NEW_LIFETIME + "'/>");
  }

  @Override
  public void call(String action, Object[] values) {
    if (ACTION_NEW_POOL_SIZE.equals(action)) {
      // The new size goes straight to setMaxPoolSize without further checks.
      Integer value = getValue(values);
      if (value != null) {
        setMaxPoolSize(value);
      }
    }
    else if (ACTION_NEW_LIFETIME.equals(action)) {
      Integer value = getValue(values);
      if (value != null) {
        // The value arrives in seconds and is converted to milliseconds as in configure.
        setConnectionMaxAge(value.intValue() * 1000L);
      }
    }
  }

  private Integer getValue(Object[] values) {
    // Only the first value counts and only if it is a String; any other input yields null, and
    // call then ignores the action.
    if (values != null && values.length > 0 && values[0] instanceof String) {
      return TypeCastUtility.castValue(values[0], Integer.class);
    }
    return null;
  }
}
