/*
 * Builds the same names as BsiCompanyChange_, bound to an optional query alias, so query text can
 * refer to this entity through that alias.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyChange_aliased {
  public final String ALIAS;
  public final String TABLE;

  // ColumnNames
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;

  // JoinColumnNames
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiCompanyChange_aliased() {
    this(null);
  }

  /**
   * With alias "c", TABLE becomes "BsiCompanyChange AS c" and each name gains a prefix, e.g.
   * changeUid becomes "c.changeUid"; with a null alias both parts are empty, giving the bare names
   * and ALIAS null.
   */
  public BsiCompanyChange_aliased(String alias) {
    String aliasPostfix = (alias != null ? " AS " + alias : "");
    String aliasPrefix = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiCompanyChange" + aliasPostfix;
    this.changeUid = aliasPrefix + "changeUid";
    this.changeUserKey = aliasPrefix + "changeUserKey";
    this.completeFormdata = aliasPrefix + "completeFormdata";
    this.evtChange = aliasPrefix + "evtChange";
    this.formdataSer = aliasPrefix + "formdataSer";
    this.itemKey = aliasPrefix + "itemKey";
    this.key = aliasPrefix + "key";
    this.versionId = aliasPrefix + "versionId";

    this.joinChangePerson = aliasPrefix + "joinChangePerson";
    this.joinChangeUser = aliasPrefix + "joinChangeUser";
    this.joinItem = aliasPrefix + "joinItem";
  }

  /**
   * Returns the table text including any alias clause, so the object can be concatenated directly
   * into a FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
