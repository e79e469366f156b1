// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.jdbc.ISqlService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * SQL with named binds: ":name" takes a value from the bind bases (NVPair, Map, holder, bean getter; arrays and
 * collections expand to a list), "::name" inlines it as a literal, and a select's "INTO :a, :b" writes the columns
 * into holders, NVPairs of holders, maps or bean setters.
 */
public interface ISqlService extends IService {

  Object[][] select(String sql, Object... bindBases) throws ProcessingException;

  Object[][] selectLimited(String sql, int maxRowCount, Object... bindBases) throws ProcessingException;

  void selectInto(String sql, Object... bindBases) throws ProcessingException;

  void selectIntoLimited(String sql, int maxRowCount, Object... bindBases) throws ProcessingException;

  void selectStreaming(String sql, ISelectStreamHandler handler, Object... bindBases) throws ProcessingException;

  void selectStreamingLimited(String sql, ISelectStreamHandler handler, int maxRowCount, Object... bindBases) throws ProcessingException;

  int insert(String sql, Object... bindBases) throws ProcessingException;

  int update(String sql, Object... bindBases) throws ProcessingException;

  int delete(String sql, Object... bindBases) throws ProcessingException;

  boolean callStoredProcedure(String sql, Object... bindBases) throws ProcessingException;

  Long getSequenceNextval(String sequenceName) throws ProcessingException;

  void commit() throws ProcessingException;

  void rollback() throws ProcessingException;
}
