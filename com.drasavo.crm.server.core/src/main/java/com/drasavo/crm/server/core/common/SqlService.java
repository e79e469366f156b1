/*
 * Runs the Scout SQL service over the JDBC connection of the current Hibernate SQL92 session.
 * Every public statement, commit and rollback override wraps the superclass call in doWithJPA,
 * which runs it inside the session's doWork and exposes that work's connection through a thread
 * local that getTransaction reads. Superclass calls therefore only find a connection while inside
 * doWithJPA. Failures are gathered, wrapped as ProcessingException, possibly mapped to a
 * VetoException, and rethrown. Statement creation rewrites the DUAL and SYSDATE tokens for
 * non-Oracle dialects and can echo SQL to standard output.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.persistence.JPA;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.scout.commons.RunnableWithException;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.server.services.common.jdbc.AbstractSqlService;
import org.eclipse.scout.rt.server.services.common.jdbc.ISelectStreamHandler;
import org.eclipse.scout.rt.server.services.common.jdbc.IStatementProcessor;
import org.eclipse.scout.rt.server.services.common.jdbc.style.ISqlStyle;
import org.eclipse.scout.rt.shared.ScoutTexts;
import org.eclipse.scout.rt.shared.TEXTS;
import org.hibernate.jdbc.Work;
import org.osgi.framework.FrameworkUtil;

/**
 * SQL service on Hibernate JPA connection
 */
public class SqlService extends AbstractSqlService {
  /**
   * Holds a connection only while a doWithJPA call runs on this thread; it is null otherwise.
   */
  private final ThreadLocal<Connection> m_jpaConnectionThreadLocal = new ThreadLocal<Connection>();

  @Override
  protected Class<? extends ScoutTexts> getConfiguredNlsProvider() {
    return ScoutTexts.class;
  }

  @Override
  protected Class<? extends ISqlStyle> getConfiguredSqlStyle() {
    return HQLSqlStyle.class;
  }

  @Override
  protected int getConfiguredJdbcStatementCacheSize() {
    return 0;
  }

  /**
   * Throws when reached outside doWithJPA, because no connection has been set for this thread
   * then.
   */
  @Override
  protected Connection getTransaction() throws ProcessingException {
    if (m_jpaConnectionThreadLocal.get() == null) {
      throw new ProcessingException("null jpa transaction");
    }
    return m_jpaConnectionThreadLocal.get();
  }

  /**
   * Work.execute may only throw SQLException, so the call's result and any Throwable are carried
   * out through atomic references and handled after doWork returns.
   */
  protected <T> T doWithJPA(final RunnableWithException<T> call) throws ProcessingException {
    final AtomicReference<T> retRef = new AtomicReference<T>();
    final AtomicReference<Throwable> exRef = new AtomicReference<Throwable>();
    JPA.currentSql92Session().getSession().doWork(new Work() {
      @Override
      public void execute(Connection connection) throws SQLException {
        // The previous value is saved and restored in finally, so a nested doWithJPA restores the
        // outer call's connection instead of clearing it.
        Connection oldConnection = m_jpaConnectionThreadLocal.get();
        try {
          m_jpaConnectionThreadLocal.set(connection);
          retRef.set(call.run());
        }
        catch (Throwable e) {
          exRef.set(e);
        }
        finally {
          m_jpaConnectionThreadLocal.set(oldConnection);
        }
      }
    });
    if (exRef.get() == null) {
      return retRef.get();
    }
    else {
      Throwable e = exRef.get();
      // Any other throwable, including runtime errors, is wrapped with the message "Unexpected" so
      // callers see only ProcessingException.
      if (!(e instanceof ProcessingException)) {
        e = new ProcessingException("Unexpected", e);
      }
      // This may throw a VetoException in place of the original, which is otherwise rethrown
      // unchanged.
      handleProcessingException((ProcessingException) e);
      throw (ProcessingException) e;
    }
  }

  // SELECTS
  private static final boolean SHOW_SQL = "true".equals(FrameworkUtil.getBundle(SqlService.class).getBundleContext().getProperty("hibernate.show_sql"));

  /**
   * The dialect property is read on every call. Tokens are replaced only when a non-identifier
   * character sits on both sides, so "SELECT SYSDATE FROM DUAL " becomes "SELECT current_date()
   * FROM sysibm.sysdummy1" after trimming, while DUAL at the very end of the string with nothing
   * after it is left unchanged.
   */
  @Override
  protected IStatementProcessor createStatementProcessor(String sql, Object[] bindBases, int maxRowCount) throws ProcessingException {
    if (SHOW_SQL) {
      System.out.println("Scout-SQL: " + sql);
    }
    // for non-Oracle dialects, replace the Oracle-specific DUAL and SYSDATE
    String dialect = Activator.getDefault().getBundle().getBundleContext().getProperty("hibernate.dialect");
    if (!dialect.startsWith("org.hibernate.dialect.Oracle")) {
      sql = sql.replaceAll("([^a-zA-Z_])DUAL([^a-zA-Z_])", "$1sysibm.sysdummy1$2");
      sql = sql.replaceAll("([^a-zA-Z_])SYSDATE([^a-zA-Z_])", "$1current_date()$2");
      sql = sql.trim();
    }
    return super.createStatementProcessor(sql, bindBases, maxRowCount);
  }

  /**
   * This and each following override delegate to the superclass inside doWithJPA, so
   * getTransaction finds the session connection during the call.
   */
  @Override
  public Object[][] select(final String sql, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Object[][]>() {
      @Override
      public Object[][] run() throws Throwable {
        return SqlService.super.select(sql, bindBases);
      }
    });
  }

  /**
   * The void operations return null, since the runnable must yield a value.
   */
  @Override
  public void selectInto(final String sql, final Object... bindBases) throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.selectInto(sql, bindBases);
        return null;
      }
    });
  }

  @Override
  public void selectIntoLimited(final String sql, final int maxRowCount, final Object... bindBases) throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.selectIntoLimited(sql, maxRowCount, bindBases);
        return null;
      }
    });
  }

  @Override
  public Object[][] selectLimited(final String sql, final int maxRowCount, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Object[][]>() {
      @Override
      public Object[][] run() throws Throwable {
        return SqlService.super.selectLimited(sql, maxRowCount, bindBases);
      }
    });
  }

  /**
   * The stream handler is invoked while the Hibernate connection is still lent, inside the doWork
   * call.
   */
  @Override
  public void selectStreaming(final String sql, final ISelectStreamHandler handler, final Object... bindBases) throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.selectStreaming(sql, handler, bindBases);
        return null;
      }
    });
  }

  @Override
  public void selectStreamingLimited(final String sql, final ISelectStreamHandler handler, final int maxRowCount, final Object... bindBases) throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.selectStreamingLimited(sql, handler, maxRowCount, bindBases);
        return null;
      }
    });
  }

  /**
   * The affected-row count from the superclass travels back as an Integer through doWithJPA and is
   * unboxed here.
   */
  @Override
  public int insert(final String sql, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Integer>() {
      @Override
      public Integer run() throws Throwable {
        return SqlService.super.insert(sql, bindBases);
      }
    });
  }

  @Override
  public int update(final String sql, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Integer>() {
      @Override
      public Integer run() throws Throwable {
        return SqlService.super.update(sql, bindBases);
      }
    });
  }

  @Override
  public int delete(final String sql, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Integer>() {
      @Override
      public Integer run() throws Throwable {
        return SqlService.super.delete(sql, bindBases);
      }
    });
  }

  @Override
  public boolean callStoredProcedure(final String sql, final Object... bindBases) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Boolean>() {
      @Override
      public Boolean run() throws Throwable {
        return SqlService.super.callStoredProcedure(sql, bindBases);
      }
    });
  }

  /**
   * The sequence query also needs the lent connection, so it goes through doWithJPA like the other
   * statements.
   */
  @Override
  public Long getSequenceNextval(final String sequenceName) throws ProcessingException {
    return doWithJPA(new RunnableWithException<Long>() {
      @Override
      public Long run() throws Throwable {
        return SqlService.super.getSequenceNextval(sequenceName);
      }
    });
  }

  /**
   * Only an SQLException cause whose message carries both ORA-20000 and DRG-51030 is turned into a
   * VetoException with the localized text; anything else returns without effect.
   */
  protected static void handleProcessingException(ProcessingException pe) throws ProcessingException {
    if (pe.getCause() == null) {
      return;
    }
    if (pe.getCause() instanceof SQLException) {
      // ORA-20000: Oracle Text error:
      // DRG-51030: wildcard query expansion resulted in too many terms
      if (pe.getCause().getMessage().contains("ORA-20000:") && pe.getCause().getMessage().contains("DRG-51030:")) {
        throw new VetoException(TEXTS.get("FulltextSearchArgumentsToGeneral"));
      }
    }
  }

  /**
   * Commit and rollback act on the connection lent by the current Hibernate session, reached
   * through the thread local during doWork.
   */
  @Override
  public void commit() throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.commit();
        return null;
      }
    });
  }

  @Override
  public void rollback() throws ProcessingException {
    doWithJPA(new RunnableWithException<Object>() {
      @Override
      public Object run() throws Throwable {
        SqlService.super.rollback();
        return null;
      }
    });
  }

}
