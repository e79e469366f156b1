// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.csv.CsvSqlSettings (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.csv;

import java.io.Serializable;

/**
 * Settings of a CSV import into a table; the project's subclass adds what it uses.
 */
public class CsvSqlSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
