/*
 * Hibernate JDBC exception that OracleExceptionConverterDelegate raises for a specific pair of
 * Oracle error codes in a full-text query failure.
 */
package com.drasavo.crm.server.core.persistence.exceptions;

import java.sql.SQLException;

import org.hibernate.JDBCException;

public class FullTextException extends JDBCException{ //NOSONAR

  private static final long serialVersionUID = 1L;

  public FullTextException(String message, SQLException root,	String sql) {
	  super(message, root, sql);
  }
  
  public FullTextException(String message, SQLException root) {
	  super(message, root);
  }
}
