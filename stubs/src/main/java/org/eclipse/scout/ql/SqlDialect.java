// Stand-in for the framework enum org.eclipse.scout.ql.SqlDialect, written from its callers.
package org.eclipse.scout.ql;

/**
 * Database family of a Hibernate dialect.
 */
public enum SqlDialect {
  ORACLE,
  POSTGRESQL,
  H2,
  OTHER;

  /**
   * The family of a Hibernate dialect class name, such as org.hibernate.dialect.H2Dialect; null gives OTHER.
   */
  public static SqlDialect parse(String hibernateDialect) {
    String s = hibernateDialect != null ? hibernateDialect.toLowerCase() : "";
    if (s.contains("oracle")) {
      return ORACLE;
    }
    if (s.contains("postgres")) {
      return POSTGRESQL;
    }
    if (s.contains("h2")) {
      return H2;
    }
    return OTHER;
  }
}
