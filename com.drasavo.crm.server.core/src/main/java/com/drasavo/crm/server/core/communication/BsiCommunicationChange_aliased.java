/*
 * Builds alias-qualified query names for BsiCommunicationChange. For alias "c", TABLE becomes
 * "BsiCommunicationChange AS c" and changeUid becomes "c.changeUid"; with no alias, the bare names
 * from BsiCommunicationChange_ are used.
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationChange_aliased {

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

  public BsiCommunicationChange_aliased() {
    // A null alias yields unqualified names and a TABLE without an AS clause.
    this(null);
  }

  public BsiCommunicationChange_aliased(String alias) {

    final String aliasDecl = alias != null ? " AS " + alias : "";
    // The qualifier is computed once and prefixed to every property name, so all fields share the
    // same alias.
    final String qual = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiCommunicationChange_.TABLE + aliasDecl;

    this.changeUid = qual + BsiCommunicationChange_.changeUid;
    this.changeUserKey = qual + BsiCommunicationChange_.changeUserKey;
    this.completeFormdata = qual + BsiCommunicationChange_.completeFormdata;
    this.evtChange = qual + BsiCommunicationChange_.evtChange;
    this.formdataSer = qual + BsiCommunicationChange_.formdataSer;
    this.itemKey = qual + BsiCommunicationChange_.itemKey;
    this.key = qual + BsiCommunicationChange_.key;
    this.versionId = qual + BsiCommunicationChange_.versionId;
    this.joinChangePerson = qual + BsiCommunicationChange_.joinChangePerson;
    this.joinChangeUser = qual + BsiCommunicationChange_.joinChangeUser;
    this.joinItem = qual + BsiCommunicationChange_.joinItem;
  }

  @Override
  public String toString() {
    // Returns the table declaration, including any AS clause, so an instance can be concatenated
    // directly into a from clause.
    return TABLE;
  }
}
