package com.drasavo.crm.server.core.persistence.cp.internal;

/**
 * Creates prepared statement handlers on demand; getArgs supplies the values that form the cache
 * key.
 */
public interface ILazyPreparedStatement {

  /**
   * @return the prepared statement handler for the given cache key
   */
  JdbcPreparedStatementHandler newInstance(String cacheKey) throws Throwable;

  Object[] getArgs();
}
