/*
 * Holds the column names used as result aliases in data-warehouse queries, each optionally
 * prefixed with a table alias and a dot.
 */
package com.drasavo.crm.server.core.dwh.internal;

public class DwhDataLoader_aliased {
  public final String ALIAS;
  public final String userKey;
  public final String itemNr;
  public final String displayText;
  public final String value;

  public DwhDataLoader_aliased() {
    this(null);
  }

  /**
   * With alias "r" the fields become r.USER_NR, r.JOIN_NR, r.DISPLAY_TEXT and r.VALUE; with null
   * they are the bare names.
   */
  public DwhDataLoader_aliased(String alias) {
    String attributePrefix = ((alias != null) ? new StringBuilder(alias).append(".").toString() : "");
    ALIAS = alias;
    userKey = new StringBuilder(attributePrefix).append("USER_NR").toString();
    itemNr = new StringBuilder(attributePrefix).append("JOIN_NR").toString();
    displayText = new StringBuilder(attributePrefix).append("DISPLAY_TEXT").toString();
    value = new StringBuilder(attributePrefix).append("VALUE").toString();
  }

  @Override
  public String toString() {
    return "";
  }
}
