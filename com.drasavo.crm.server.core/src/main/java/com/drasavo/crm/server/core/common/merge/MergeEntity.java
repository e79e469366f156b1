/*
 * Describes one table whose key column references a domain, together with a type column and type
 * value that narrow the rows. MergeBaseService uses it to generate merge SQL through
 * MergeEntity_aliased views.
 */
package com.drasavo.crm.server.core.common.merge;

import java.util.List;

public final class MergeEntity {

  private final String m_table;
  private final List<String> m_primaryColumns;
  private final String m_keyTypeColumn;
  private final String m_key0Column;
  private final long m_domainKeyId;

  public MergeEntity(String table, List<String> primaryColumns, String keyTypeColumn, String key0Column, long domainKeyId) {
    m_table = table;
    m_primaryColumns = primaryColumns;
    m_keyTypeColumn = keyTypeColumn;
    m_key0Column = key0Column;
    m_domainKeyId = domainKeyId;
  }

  public String getTable() {
    return m_table;
  }

  /**
   * True when the key column belongs to the primary key. In that case MergeBaseService uses the
   * collision-avoiding update followed by a delete instead of a plain update.
   */
  public boolean isFilterInPrimaryKey() {
    return m_primaryColumns.contains(m_key0Column);
  }

  public MergeEntity_aliased newAlias(String aliasTable) {
    return new MergeEntity_aliased(aliasTable, m_table, m_primaryColumns, m_keyTypeColumn, m_key0Column, m_domainKeyId);
  }

  /**
   * Equality and hash ignore the primary column list, so two entities that differ only in that
   * list count as one in a HashSet.
   */
  @Override
  public int hashCode() {
    return m_table.hashCode() ^ m_keyTypeColumn.hashCode() ^ m_key0Column.hashCode() ^ (int) m_domainKeyId;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MergeEntity)) {
      return false;
    }
    MergeEntity o = (MergeEntity) obj;
    return m_table.equals(o.m_table)
        && m_keyTypeColumn.equals(o.m_keyTypeColumn)
        && m_key0Column.equals(o.m_key0Column)
        && m_domainKeyId == o.m_domainKeyId;
  }

  @Override
  public String toString() {
    MergeEntity_aliased alias = newAlias(null);
    return alias.TABLE + ".[" + alias.filterKeyColumn + ", " + alias.filterTypeColumn + "=" + alias.filterTypeValue + "]" + (isFilterInPrimaryKey() ? " (part of identifier)" : "");
  }

}
