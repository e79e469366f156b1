// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.jdbc.AbstractSqlService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.jdbc.style.ISqlStyle;
import org.eclipse.scout.rt.server.services.common.jdbc.style.OracleSqlStyle;
import org.eclipse.scout.rt.shared.ScoutTexts;
import org.eclipse.scout.service.AbstractService;

/**
 * {@link ISqlService} on the connection of {@link #getTransaction()}, in the dialect of the configured
 * {@link ISqlStyle}.
 */
public abstract class AbstractSqlService extends AbstractService implements ISqlService {
  private ISqlStyle m_sqlStyle;

  protected Class<? extends ScoutTexts> getConfiguredNlsProvider() {
    return ScoutTexts.class;
  }

  protected Class<? extends ISqlStyle> getConfiguredSqlStyle() {
    return OracleSqlStyle.class;
  }

  /**
   * @return how many prepared statements a connection keeps for reuse; statements are prepared per call here
   */
  protected int getConfiguredJdbcStatementCacheSize() {
    // Nothing reads this value, unlike Scout's service, where it sets the size of the cache of
    // prepared statements kept for each connection.
    return 0;
  }

  /**
   * @return the connection of the current transaction
   */
  protected abstract Connection getTransaction() throws ProcessingException;

  public synchronized ISqlStyle getSqlStyle() throws ProcessingException {
    if (m_sqlStyle == null) {
      try {
        m_sqlStyle = getConfiguredSqlStyle().getConstructor().newInstance();
      }
      catch (Exception e) {
        throw new ProcessingException("create sql style " + getConfiguredSqlStyle(), e);
      }
    }
    return m_sqlStyle;
  }

  protected IStatementProcessor createStatementProcessor(String sql, Object[] bindBases, int maxRowCount) throws ProcessingException {
    return new StatementProcessor(sql, bindBases, maxRowCount);
  }

  @Override
  public Object[][] select(String sql, Object... bindBases) throws ProcessingException {
    return selectLimited(sql, 0, bindBases);
  }

  @Override
  public Object[][] selectLimited(String sql, int maxRowCount, Object... bindBases) throws ProcessingException {
    return createStatementProcessor(sql, bindBases, maxRowCount).processSelect(getTransaction(), getSqlStyle());
  }

  @Override
  public void selectInto(String sql, Object... bindBases) throws ProcessingException {
    selectIntoLimited(sql, 0, bindBases);
  }

  @Override
  public void selectIntoLimited(String sql, int maxRowCount, Object... bindBases) throws ProcessingException {
    createStatementProcessor(sql, bindBases, maxRowCount).processSelectInto(getTransaction(), getSqlStyle());
  }

  @Override
  public void selectStreaming(String sql, ISelectStreamHandler handler, Object... bindBases) throws ProcessingException {
    selectStreamingLimited(sql, handler, 0, bindBases);
  }

  @Override
  public void selectStreamingLimited(String sql, ISelectStreamHandler handler, int maxRowCount, Object... bindBases) throws ProcessingException {
    createStatementProcessor(sql, bindBases, maxRowCount).processSelectStreaming(getTransaction(), getSqlStyle(), handler);
  }

  @Override
  public int insert(String sql, Object... bindBases) throws ProcessingException {
    return createStatementProcessor(sql, bindBases, 0).processModification(getTransaction(), getSqlStyle());
  }

  @Override
  public int update(String sql, Object... bindBases) throws ProcessingException {
    return createStatementProcessor(sql, bindBases, 0).processModification(getTransaction(), getSqlStyle());
  }

  @Override
  public int delete(String sql, Object... bindBases) throws ProcessingException {
    return createStatementProcessor(sql, bindBases, 0).processModification(getTransaction(), getSqlStyle());
  }

  @Override
  public boolean callStoredProcedure(String sql, Object... bindBases) throws ProcessingException {
    return createStatementProcessor(sql, bindBases, 0).processStoredProcedure(getTransaction(), getSqlStyle());
  }

  @Override
  public Long getSequenceNextval(String sequenceName) throws ProcessingException {
    Object[][] r = select("SELECT " + sequenceName + ".NEXTVAL FROM DUAL");
    return r.length > 0 ? TypeCastUtility.castValue(r[0][0], Long.class) : null;
  }

  @Override
  public void commit() throws ProcessingException {
    try {
      getTransaction().commit();
    }
    catch (SQLException e) {
      throw new ProcessingException("commit", e);
    }
  }

  @Override
  public void rollback() throws ProcessingException {
    try {
      getTransaction().rollback();
    }
    catch (SQLException e) {
      throw new ProcessingException("rollback", e);
    }
  }
}
