/*
 * Supplies the raw JDBC connections that the pool wraps and leases.
 */
package com.drasavo.crm.server.core.persistence.cp.internal;

import java.sql.Connection;
import java.sql.SQLException;

public interface IDataSource {

  Connection createConnection() throws SQLException;
}
