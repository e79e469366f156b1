/*
 * Builds alias-qualified copies of the entity and property names from BsiBusinessChange_ for use
 * in query text. Every field is fixed in the constructor, and toString yields the aliased table
 * clause.
 */
package com.drasavo.crm.server.core.business;

public class BsiBusinessChange_aliased {
  
  // alias
  public final String ALIAS;

  // aliased table name
  public final String TABLE;

  // aliased attributes (property names)
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;

  // to one joins (only queryable)
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiBusinessChange_aliased() {
    this((String) null);
  }

  public BsiBusinessChange_aliased(final String alias) {
    // With alias c, the table becomes "BsiBusinessChange AS c" and each property becomes
    // "c.changeUid" and so on. With a null alias both prefixes are empty, so the names equal the
    // unaliased constants.
    final String quotedAlias = (alias != null) ? " AS " + alias : "";
    final String dotAlias = (alias != null) ? alias + "." : "";
    ALIAS = alias;

    // aliased table name
    TABLE = BsiBusinessChange_.TABLE + quotedAlias;

    // aliased attributes (property names)
    changeUid = dotAlias + BsiBusinessChange_.changeUid;
    changeUserKey = dotAlias + BsiBusinessChange_.changeUserKey;
    completeFormdata = dotAlias + BsiBusinessChange_.completeFormdata;
    evtChange = dotAlias + BsiBusinessChange_.evtChange;
    formdataSer = dotAlias + BsiBusinessChange_.formdataSer;
    itemKey = dotAlias + BsiBusinessChange_.itemKey;
    key = dotAlias + BsiBusinessChange_.key;
    versionId = dotAlias + BsiBusinessChange_.versionId;

    // to one joins (only queryable)
    joinChangePerson = dotAlias + BsiBusinessChange_.joinChangePerson;
    joinChangeUser = dotAlias + BsiBusinessChange_.joinChangeUser;
    joinItem = dotAlias + BsiBusinessChange_.joinItem;
  }

  // returns aliased table name
  @Override
  public String toString() {
    // Lets an instance stand directly for its table clause when it is concatenated into query
    // text.
    return TABLE;
  }
}
