// Stand-in for the framework interface org.eclipse.scout.rt.server.services.common.jdbc.style.ISqlStyle (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc.style;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.eclipse.scout.rt.server.services.common.jdbc.SqlBind;

/**
 * How values are bound, read and written as literals for one database.
 */
public interface ISqlStyle extends Serializable {

  /**
   * @param nullType
   *          the java type when value is null, may be null
   */
  SqlBind buildBindFor(Object value, Class<?> nullType);

  void writeBind(PreparedStatement ps, int jdbcBindIndex, SqlBind bind) throws SQLException;

  /**
   * @return the value of the column as a java value (numbers as Long or Double, lobs as String or byte[], dates as
   *         java.util.Date)
   */
  Object readBind(ResultSet rs, ResultSetMetaData meta, int jdbcIndex) throws SQLException;

  /**
   * @return the value as an SQL literal
   */
  String toPlainText(Object value);
}
