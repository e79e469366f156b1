/*
 * Builds alias-qualified names for the BsiUcProjectActivity entity and its properties; all fields
 * are final and fixed at construction.
 */
package com.drasavo.crm.server.core.employee.activity;

public class BsiUcProjectActivity_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String billable;
  public final String currencyUid;
  public final String key;
  public final String netPriceRate;
  public final String plaCosts;
  public final String plaHours;
  public final String typeUid;
  public final String versionId;

  public BsiUcProjectActivity_aliased() {
    this(null);
  }

  public BsiUcProjectActivity_aliased(String alias) {
    // The alias is tested for null twice, each time replacing a concatenation that would otherwise
    // read " AS null" or "null."; alias "u" gives TABLE "BsiUcProjectActivity AS u" and key
    // "u.key".
    String table = " AS " + alias;
    if (alias == null) {
      table = "";
    }
    String prefix = alias + ".";
    if (alias == null) {
      prefix = "";
    }

    ALIAS = alias;
    TABLE = "BsiUcProjectActivity" + table;
    billable = prefix + "billable";
    currencyUid = prefix + "currencyUid";
    key = prefix + "key";
    netPriceRate = prefix + "netPriceRate";
    plaCosts = prefix + "plaCosts";
    plaHours = prefix + "plaHours";
    typeUid = prefix + "typeUid";
    versionId = prefix + "versionId";
  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
