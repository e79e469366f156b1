/*
 * Builds alias-qualified names for the project activity entity, with one final field for each
 * constant in BsiProjectActivity_, all set once in the constructor. Query code can read TABLE for
 * the table reference and the property fields for qualified column references.
 */
package com.drasavo.crm.server.core.employee.activity;

public class BsiProjectActivity_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String billable;
  public final String businessKey;
  public final String cashOut;
  public final String currencyDate;
  public final String currencyUid;
  public final String displayName;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String netPriceRate;
  public final String plaCosts;
  public final String plaHours;
  public final String plaHoursInitial;
  public final String sortcode;
  public final String textLob;
  public final String typeUid;
  public final String ucCurrencyKey;
  public final String versionId;
  public final String joinBusiness;
  public final String joinProjectActivityLists;
  public final String joinResources;
  public final String joinUcCurrency;

  /**
   * Without an alias, every field equals the unqualified constant of the same name.
   */
  public BsiProjectActivity_aliased() {
    this(null);
  }

  public BsiProjectActivity_aliased(String alias) {
    // Both values start from the alias and are replaced when it is null, because string
    // concatenation would otherwise give " AS null" and "null.".
    String table = " AS " + alias;
    if (alias == null) {
      table = "";
    }
    String prefix = alias + ".";
    if (alias == null) {
      prefix = "";
    }

    ALIAS = alias;
    // With alias "pa", TABLE is "BsiProjectActivity AS pa" and businessKey is "pa.businessKey".
    TABLE = "BsiProjectActivity" + table;
    billable = prefix + "billable";
    businessKey = prefix + "businessKey";
    cashOut = prefix + "cashOut";
    currencyDate = prefix + "currencyDate";
    currencyUid = prefix + "currencyUid";
    displayName = prefix + "displayName";
    evtEnd = prefix + "evtEnd";
    evtStart = prefix + "evtStart";
    key = prefix + "key";
    netPriceRate = prefix + "netPriceRate";
    plaCosts = prefix + "plaCosts";
    plaHours = prefix + "plaHours";
    plaHoursInitial = prefix + "plaHoursInitial";
    sortcode = prefix + "sortcode";
    textLob = prefix + "textLob";
    typeUid = prefix + "typeUid";
    ucCurrencyKey = prefix + "ucCurrencyKey";
    versionId = prefix + "versionId";
    joinBusiness = prefix + "joinBusiness";
    joinProjectActivityLists = prefix + "joinProjectActivityLists";
    joinResources = prefix + "joinResources";
    joinUcCurrency = prefix + "joinUcCurrency";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into query text as the table
   * reference.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
