// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.jdbc.ISelectStreamHandler (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Gets the rows of a streaming select one by one.
 */
public interface ISelectStreamHandler {

  void handleRow(Connection con, PreparedStatement stm, ResultSet rs, int rowIndex, SqlBind[] values) throws ProcessingException;
}
