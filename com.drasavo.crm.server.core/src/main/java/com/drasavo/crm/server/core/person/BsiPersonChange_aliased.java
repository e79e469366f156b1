/*
 * Builds the same names as BsiPersonChange_, qualified by an optional query alias, for queries
 * where the entity appears under that alias. A null alias, as from the no-argument constructor,
 * gives the bare names. With alias "c", TABLE becomes "BsiPersonChange AS c" and itemKey becomes
 * "c.itemKey".
 */
package com.drasavo.crm.server.core.person;

@SuppressWarnings("CPD-START")
public class BsiPersonChange_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiPersonChange_aliased() {
    this(null);
  }

  public BsiPersonChange_aliased(String alias) {
    String aliasForTable = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiPersonChange" + aliasForTable;
    changeUid = columnPrefix + "changeUid";
    changeUserKey = columnPrefix + "changeUserKey";
    completeFormdata = columnPrefix + "completeFormdata";
    evtChange = columnPrefix + "evtChange";
    formdataSer = columnPrefix + "formdataSer";
    itemKey = columnPrefix + "itemKey";
    key = columnPrefix + "key";
    versionId = columnPrefix + "versionId";
    joinChangePerson = columnPrefix + "joinChangePerson";
    joinChangeUser = columnPrefix + "joinChangeUser";
    joinItem = columnPrefix + "joinItem";
  }

  /**
   * Returns TABLE so an instance can be concatenated directly into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
