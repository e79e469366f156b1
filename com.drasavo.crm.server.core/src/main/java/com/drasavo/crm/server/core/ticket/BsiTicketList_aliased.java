/*
 * Same scheme as BsiTicketHistory_aliased: alias "l" gives TABLE "BsiTicketList AS l" and
 * properties such as "l.itemKey". A null alias keeps the bare names, and toString returns TABLE
 * for direct use in a from clause.
 */
package com.drasavo.crm.server.core.ticket;

public class BsiTicketList_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;

  public final String joinItem;

  public BsiTicketList_aliased() {
    this(null);
  }

  public BsiTicketList_aliased(String alias) {
    String ALIAS_SUFFIX = (alias != null ? " AS " + alias : "");
    String PREFIX = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiTicketList" + ALIAS_SUFFIX;

    attributeUid = PREFIX + "attributeUid";
    attributeValueKey = PREFIX + "attributeValueKey";
    compositeKey = PREFIX + "compositeKey";
    itemKey = PREFIX + "itemKey";
    versionId = PREFIX + "versionId";

    joinItem = PREFIX + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
