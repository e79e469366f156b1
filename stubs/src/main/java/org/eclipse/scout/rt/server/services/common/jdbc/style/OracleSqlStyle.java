// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.jdbc.style.OracleSqlStyle (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc.style;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.rt.server.services.common.jdbc.SqlBind;

/**
 * The Oracle dialect: binds, reading of columns, literals and the condition fragments (":bind" names, date
 * arithmetic in days, times of day as fractions of a day).
 */
public class OracleSqlStyle implements ISqlStyle {
  private static final long serialVersionUID = 1L;
  private static final String NOW_MINUTES = "((TO_NUMBER(TO_CHAR(SYSDATE,'HH24'))*60)+TO_NUMBER(TO_CHAR(SYSDATE,'MI')))";

  @Override
  public SqlBind buildBindFor(Object value, Class<?> nullType) {
    Class<?> c = value != null ? value.getClass() : nullType;
    int type;
    if (c == null) {
      type = Types.NULL;
    }
    else if (String.class.isAssignableFrom(c) || Character.class.isAssignableFrom(c)) {
      type = Types.VARCHAR;
      if (value instanceof Character) {
        value = value.toString();
      }
    }
    else if (Long.class.isAssignableFrom(c) || Integer.class.isAssignableFrom(c) || Short.class.isAssignableFrom(c) || Byte.class.isAssignableFrom(c) || BigInteger.class.isAssignableFrom(c)) {
      type = Types.BIGINT;
    }
    else if (Number.class.isAssignableFrom(c)) {
      type = Types.DECIMAL;
    }
    else if (Boolean.class.isAssignableFrom(c)) {
      type = Types.INTEGER;
      if (value != null) {
        value = ((Boolean) value) ? 1 : 0;
      }
    }
    else if (Date.class.isAssignableFrom(c)) {
      type = Types.TIMESTAMP;
    }
    else if (byte[].class.isAssignableFrom(c) || Blob.class.isAssignableFrom(c)) {
      type = Types.BLOB;
    }
    else if (char[].class.isAssignableFrom(c) || Clob.class.isAssignableFrom(c)) {
      type = Types.CLOB;
      if (value instanceof char[]) {
        value = new String((char[]) value);
      }
    }
    else {
      type = Types.OTHER;
    }
    return new SqlBind(type, value);
  }

  @Override
  public void writeBind(PreparedStatement ps, int jdbcBindIndex, SqlBind bind) throws SQLException {
    Object v = bind.getValue();
    if (v == null) {
      ps.setNull(jdbcBindIndex, bind.getSqlType() == Types.NULL ? Types.VARCHAR : bind.getSqlType());
    }
    else if (v instanceof Date) {
      ps.setTimestamp(jdbcBindIndex, new Timestamp(((Date) v).getTime()));
    }
    else if (v instanceof byte[]) {
      ps.setBytes(jdbcBindIndex, (byte[]) v);
    }
    else if (v instanceof Blob) {
      ps.setBlob(jdbcBindIndex, (Blob) v);
    }
    else if (v instanceof Clob) {
      ps.setClob(jdbcBindIndex, (Clob) v);
    }
    else if (bind.getSqlType() == Types.CLOB) {
      ps.setString(jdbcBindIndex, (String) v);
    }
    else {
      ps.setObject(jdbcBindIndex, v);
    }
  }

  @Override
  public Object readBind(ResultSet rs, ResultSetMetaData meta, int jdbcIndex) throws SQLException {
    switch (meta.getColumnType(jdbcIndex)) {
      case Types.CLOB:
      case Types.NCLOB: {
        Clob c = rs.getClob(jdbcIndex);
        return c != null ? c.getSubString(1, (int) c.length()) : null;
      }
      case Types.BLOB:
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY: {
        try (InputStream in = rs.getBinaryStream(jdbcIndex)) {
          if (in == null) {
            return null;
          }
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          byte[] buf = new byte[8192];
          for (int n = in.read(buf); n > 0; n = in.read(buf)) {
            out.write(buf, 0, n);
          }
          return out.toByteArray();
        }
        catch (IOException e) {
          throw new SQLException(e);
        }
      }
      case Types.DATE:
      case Types.TIME:
      case Types.TIMESTAMP: {
        Timestamp t = rs.getTimestamp(jdbcIndex);
        return t != null ? new Date(t.getTime()) : null;
      }
      default:
        Object o = rs.getObject(jdbcIndex);
        if (o instanceof BigDecimal || o instanceof Double || o instanceof Float) {
          Number n = (Number) o;
          if (n instanceof BigDecimal && ((BigDecimal) n).stripTrailingZeros().scale() <= 0 && meta.getScale(jdbcIndex) <= 0) {
            return n.longValue();
          }
          return n.doubleValue();
        }
        if (o instanceof Integer || o instanceof Short || o instanceof Byte || o instanceof BigInteger) {
          return ((Number) o).longValue();
        }
        return o;
    }
  }

  @Override
  public String toPlainText(Object value) {
    if (value == null) {
      return "NULL";
    }
    if (value instanceof Boolean) {
      return ((Boolean) value) ? "1" : "0";
    }
    if (value instanceof Number) {
      return value.toString();
    }
    if (value instanceof Date) {
      return "TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value) + "','YYYY-MM-DD HH24:MI:SS')";
    }
    return "'" + value.toString().replace("'", "''") + "'";
  }

  protected String adaptBindName(String bindName) {
    return ":" + bindName;
  }

  protected String adaptBindNameDateOp(String bindName) {
    return adaptBindName(bindName);
  }

  protected String adaptBindNameTimeDateOp(String bindName) {
    return adaptBindName(bindName);
  }

  public String createNumberNull(String attribute) {
    return "NVL(" + attribute + ",0)=0";
  }

  public String createNumberNotNull(String attribute) {
    return "NVL(" + attribute + ",0)<>0";
  }

  public String createTextNull(String attribute) {
    return "NVL(" + attribute + ",'0')='0'";
  }

  public String createTextNotNull(String attribute) {
    return "NVL(" + attribute + ",'0')<>'0'";
  }

  public String createIn(String attribute, String bindName) {
    return attribute + "=ANY(" + adaptBindName(bindName) + ")";
  }

  public String createNotIn(String attribute, String bindName) {
    return "NOT(" + attribute + "=ANY(" + adaptBindName(bindName) + "))";
  }

  private static String day(String attribute) {
    return "TRUNC(" + attribute + ")";
  }

  private String inDays(String op, String attribute, String days) {
    return day(attribute) + op + "TRUNC(SYSDATE+(" + days + "))";
  }

  private String inMonths(String op, String attribute, String months) {
    return day(attribute) + op + "TRUNC(ADD_MONTHS(SYSDATE," + months + "))";
  }

  public String createDateIsToday(String attribute) {
    return day(attribute) + "=TRUNC(SYSDATE)";
  }

  public String createDateIsNotToday(String attribute) {
    return day(attribute) + "<>TRUNC(SYSDATE)";
  }

  public String createDateIsInLastDays(String attribute, String bindName) {
    return inDays(">=", attribute, "-" + adaptBindName(bindName)) + " AND " + day(attribute) + "<=TRUNC(SYSDATE)";
  }

  public String createDateIsInNextDays(String attribute, String bindName) {
    return inDays("<=", attribute, adaptBindName(bindName)) + " AND " + day(attribute) + ">=TRUNC(SYSDATE)";
  }

  public String createDateIsInDays(String attribute, String bindName) {
    return inDays("=", attribute, adaptBindName(bindName));
  }

  public String createDateIsInWeeks(String attribute, String bindName) {
    return inDays("=", attribute, adaptBindName(bindName) + "*7");
  }

  public String createDateIsInLastMonths(String attribute, String bindName) {
    return inMonths(">=", attribute, "-" + adaptBindName(bindName)) + " AND " + day(attribute) + "<=TRUNC(SYSDATE)";
  }

  public String createDateIsInNextMonths(String attribute, String bindName) {
    return inMonths("<=", attribute, adaptBindName(bindName)) + " AND " + day(attribute) + ">=TRUNC(SYSDATE)";
  }

  public String createDateIsInMonths(String attribute, String bindName) {
    return inMonths("=", attribute, adaptBindName(bindName));
  }

  public String createDateIsInLEDays(String attribute, String bindName) {
    return inDays("<=", attribute, adaptBindName(bindName));
  }

  public String createDateIsInLEWeeks(String attribute, String bindName) {
    return inDays("<=", attribute, adaptBindName(bindName) + "*7");
  }

  public String createDateIsInLEMonths(String attribute, String bindName) {
    return inMonths("<=", attribute, adaptBindName(bindName));
  }

  public String createDateIsInGEDays(String attribute, String bindName) {
    return inDays(">=", attribute, adaptBindName(bindName));
  }

  public String createDateIsInGEWeeks(String attribute, String bindName) {
    return inDays(">=", attribute, adaptBindName(bindName) + "*7");
  }

  public String createDateIsInGEMonths(String attribute, String bindName) {
    return inMonths(">=", attribute, adaptBindName(bindName));
  }

  private String minute(String op, String attribute, String days) {
    return "TRUNC(" + attribute + ",'MI')" + op + "TRUNC(SYSDATE" + (days != null ? "+(" + days + ")" : "") + ",'MI')";
  }

  public String createDateTimeIsNow(String attribute) {
    return minute("=", attribute, null);
  }

  public String createDateTimeIsNotNow(String attribute) {
    return minute("<>", attribute, null);
  }

  public String createDateTimeIsInLEMinutes(String attribute, String bindName) {
    return minute("<=", attribute, adaptBindNameTimeDateOp(bindName) + "/24/60");
  }

  public String createDateTimeIsInLEHours(String attribute, String bindName) {
    return minute("<=", attribute, adaptBindNameTimeDateOp(bindName) + "/24");
  }

  public String createDateTimeIsInGEMinutes(String attribute, String bindName) {
    return minute(">=", attribute, adaptBindNameTimeDateOp(bindName) + "/24/60");
  }

  public String createDateTimeIsInGEHours(String attribute, String bindName) {
    return minute(">=", attribute, adaptBindNameTimeDateOp(bindName) + "/24");
  }

  /**
   * A time of day as a fraction of a day, from the minutes since midnight.
   */
  private static String timeOfDay(String minutes) {
    return "((" + minutes + ")/1440)";
  }

  public String createTimeIsNow(String attribute) {
    return attribute + ">=" + timeOfDay(NOW_MINUTES) + " AND " + attribute + "<" + timeOfDay(NOW_MINUTES + "+1");
  }

  public String createTimeIsNotNow(String attribute) {
    return "(" + attribute + "<" + timeOfDay(NOW_MINUTES) + " OR " + attribute + ">=" + timeOfDay(NOW_MINUTES + "+1") + ")";
  }

  public String createTimeIsInMinutes(String attribute, String bindName) {
    String m = NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName);
    return attribute + ">=" + timeOfDay(m) + " AND " + attribute + "<" + timeOfDay(m + "+1");
  }

  public String createTimeIsInHours(String attribute, String bindName) {
    String m = NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName) + "*60";
    return attribute + ">=" + timeOfDay(m) + " AND " + attribute + "<" + timeOfDay(m + "+1");
  }

  public String createTimeIsInLEMinutes(String attribute, String bindName) {
    return attribute + "<" + timeOfDay(NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName) + "+1");
  }

  public String createTimeIsInLEHours(String attribute, String bindName) {
    return attribute + "<" + timeOfDay(NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName) + "*60+1");
  }

  public String createTimeIsInGEMinutes(String attribute, String bindName) {
    return attribute + ">=" + timeOfDay(NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName));
  }

  public String createTimeIsInGEHours(String attribute, String bindName) {
    return attribute + ">=" + timeOfDay(NOW_MINUTES + "+" + adaptBindNameTimeDateOp(bindName) + "*60");
  }

  public String createDateEQ(String attribute, String bindName) {
    return attribute + "=" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateNEQ(String attribute, String bindName) {
    return attribute + "<>" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateGE(String attribute, String bindName) {
    return attribute + ">=" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateGT(String attribute, String bindName) {
    return attribute + ">" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateLE(String attribute, String bindName) {
    return day(attribute) + "<=" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateLT(String attribute, String bindName) {
    return day(attribute) + "<" + day(adaptBindNameDateOp(bindName));
  }

  public String createDateBetween(String attribute, String bindName1, String bindName2) {
    return attribute + " BETWEEN " + day(adaptBindNameDateOp(bindName1)) + " AND " + day(adaptBindNameDateOp(bindName2) + "+1");
  }
}
