// Stand-in for the framework's QL join kind (org.eclipse.scout.ql), written from its callers.
package org.eclipse.scout.ql;

/**
 * Kind of a table part of a query; FROM is the first table, the others join it.
 */
public enum JoinType {
  FROM(","),
  JOIN("JOIN"),
  LEFT_OUTER_JOIN("LEFT OUTER JOIN"),
  FULL_OUTER_JOIN("FULL OUTER JOIN"),
  CROSS_JOIN("CROSS JOIN");

  private final String m_keyword;

  private JoinType(String keyword) {
    m_keyword = keyword;
  }

  /**
   * SQL keyword that puts a part of this kind after the one before it.
   */
  public String getKeyword() {
    return m_keyword;
  }
}
