/*
 * Holds the table, primary columns and key-filter columns of a merge target, each qualified with
 * an optional alias: with alias "a" and table T, TABLE becomes "T a" and every column gets the
 * prefix "a.".
 */
package com.drasavo.crm.server.core.common.merge;

import java.util.ArrayList;
import java.util.List;

public final class MergeEntity_aliased {
  public final String ALIAS;
  public final String TABLE;
  /**
   * ordered
   */
  public final List<String> primaryColumns;
  public final String filterTypeColumn;
  public final String filterTypeValue;
  public final String filterKeyColumn;

  public MergeEntity_aliased(String alias, String table, List<String> primaryColumns, String keyTypeColumn, String key0Column, long domainKeyId) {
    ALIAS = alias;
    TABLE = table + (alias != null ? (" " + alias) : "");
    String prefix = alias != null ? (alias + ".") : "";
    this.primaryColumns = new ArrayList<String>(primaryColumns.size());
    for (String c : primaryColumns) {
      this.primaryColumns.add(prefix + c);
    }
    // A type column of "0" means there is none, so both type fields become the literal "0";
    // otherwise the key id is the filter value, e.g. 42 gives "42".
    boolean dynamic = !"0".equals(keyTypeColumn);
    this.filterKeyColumn = (prefix + key0Column);
    this.filterTypeColumn = dynamic ? (prefix + keyTypeColumn) : "0";
    this.filterTypeValue = dynamic ? ("" + domainKeyId) : "0";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
