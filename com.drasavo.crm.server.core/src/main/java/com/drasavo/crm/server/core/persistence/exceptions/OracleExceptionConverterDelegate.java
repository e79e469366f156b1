/*
 * Hibernate SQL exception conversion delegate that turns Oracle errors into this package's
 * exception types by matching error codes in the message text. A matching message yields a
 * FullTextException or a ValueTooLargeException carrying the original SQLException and SQL. Any
 * other message yields null.
 */
package com.drasavo.crm.server.core.persistence.exceptions;

import java.sql.SQLException;

import org.hibernate.JDBCException;
import org.hibernate.exception.spi.AbstractSQLExceptionConversionDelegate;
import org.hibernate.exception.spi.ConversionContext;

public class OracleExceptionConverterDelegate extends AbstractSQLExceptionConversionDelegate {

  public OracleExceptionConverterDelegate() {
    this(null);
  }

  public OracleExceptionConverterDelegate(ConversionContext conversionContext) {
    super(conversionContext);
  }

  @Override
  public JDBCException convert(SQLException sqle, String message, String sql) {
    // Both codes must appear anywhere in the message, in either order. A message holding only
    // ORA-20000 falls through.
    if (message.contains("ORA-20000:") && message.contains("DRG-51030:")) {
      return new FullTextException(message, sqle, sql);
    }
    // Unlike the first check, this code must open the message. A message like "x ORA-12899:" is
    // not matched.
    if (message.startsWith("ORA-12899:")) {
      return new ValueTooLargeException(message, sqle, sql);
    }

    // Under Hibernate's delegate contract, null means "not handled", so the other conversion
    // delegates decide the exception type.
    return null;
  }
}
