/*
 * Hibernate JDBC exception that OracleExceptionConverterDelegate returns when the database message
 * begins with ORA-12899; it keeps the root SQLException and SQL.
 */
package com.drasavo.crm.server.core.persistence.exceptions;

import java.sql.SQLException;

import org.hibernate.JDBCException;

public class ValueTooLargeException extends JDBCException {

  private static final long serialVersionUID = 1L;
  
  public ValueTooLargeException(String message, SQLException root,	String sql) {
    super(message, root, sql);
  }

  public ValueTooLargeException(String message, SQLException root) {
    super(message, root);
  }
}
