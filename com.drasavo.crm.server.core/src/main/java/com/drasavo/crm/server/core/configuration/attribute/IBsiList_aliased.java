/*
 * Holds query-text names for a table and its columns, each qualified with an optional alias, for
 * use in QL select, from and where parts.
 */
package com.drasavo.crm.server.core.configuration.attribute;

public class IBsiList_aliased {

  public final String TABLE;

  public final String compositeKey;
  public final String attributeValueKey;
  public final String attributeUid;
  public final String itemKey;
  public final String joinItem;

  public final String ALIAS;

  /**
   * With bean "BsiX" and alias "l", TABLE is "BsiX AS l" and itemKey is "l.itemKey". With a null
   * alias, TABLE is just "BsiX" and the columns stay unqualified.
   */
  public IBsiList_aliased(String bean, String alias) {
    String as = alias != null ? " AS " + alias : "";
    String dot = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = bean + as;
    this.attributeUid = dot + "attributeUid";
    this.attributeValueKey = dot + "attributeValueKey";
    this.compositeKey = dot + "compositeKey";
    this.itemKey = dot + "itemKey";
    this.joinItem = dot + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
