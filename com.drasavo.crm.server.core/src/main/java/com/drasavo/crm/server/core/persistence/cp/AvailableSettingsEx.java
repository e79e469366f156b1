package com.drasavo.crm.server.core.persistence.cp;

/**
 * Hibernate {@link org.hibernate.cfg.Configuration} properties.
 */
public interface AvailableSettingsEx {

  /**
   * After this time a connection will no longer be returned to the client and
   * will be closed. Unit: seconds.
   * 
   * <pre>
   * hibernate.cp.connectionMaxAge = 600
   * </pre>
   */
  String CP_MAX_AGE = "hibernate.cp.connectionMaxAge";

  /**
   * After this time any issued statement will be interrupted. Unit: seconds.
   * 
   * <pre>
   * hibernate.cp.busyTimeout = 3600
   * </pre>
   */
  String CP_BUSY_TIMEOUT = "hibernate.cp.busyTimeout";

  /**
   * When resolving a connection test if the connection is still alive by
   * executing this statement.
   * 
   * <pre>
   * hibernate.cp.testStatement = SELECT 1 FROM DUAL
   * </pre>
   */
  String CP_TEST_STATEMENT = "hibernate.cp.testStatement";

  /**
   * Check interval (seconds) for connection expiration, see
   * {@link #CP_MAX_AGE}, {@link #CP_BUSY_TIMEOUT}.
   */
  String CP_CHECK_INTERVAL = "hibernate.cp.checkInterval";
}
