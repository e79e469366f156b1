// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.jdbc.IStatementProcessor (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

import java.sql.Connection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.jdbc.style.ISqlStyle;

/**
 * One statement with its bind bases, run on a connection.
 */
public interface IStatementProcessor {

  Object[][] processSelect(Connection conn, ISqlStyle style) throws ProcessingException;

  void processSelectInto(Connection conn, ISqlStyle style) throws ProcessingException;

  void processSelectStreaming(Connection conn, ISqlStyle style, ISelectStreamHandler handler) throws ProcessingException;

  int processModification(Connection conn, ISqlStyle style) throws ProcessingException;

  boolean processStoredProcedure(Connection conn, ISqlStyle style) throws ProcessingException;
}
