/*
 * Produces query-text names for the BsiPersonRelation entity and its properties, optionally
 * qualified by an alias. Instances never change, and toString returns TABLE so an instance can be
 * concatenated straight into a FROM clause.
 */
package com.drasavo.crm.server.core.person;

public class BsiPersonRelation_aliased {
  public final String ALIAS, TABLE, compositeKey, personKey, relationKey, relationUid, versionId, joinPerson, joinRelation, joinUcRelation;

  public BsiPersonRelation_aliased() {
    this(null);
  }

  public BsiPersonRelation_aliased(String alias) {
    // Only null means no alias. With alias "r", TABLE becomes "BsiPersonRelation AS r" and
    // personKey becomes "r.personKey".
    String aliasTable = (alias != null ? " AS " + alias : "");
    String aliasAttribute = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiPersonRelation" + aliasTable;
    this.compositeKey = aliasAttribute + "compositeKey";
    this.personKey = aliasAttribute + "personKey";
    this.relationKey = aliasAttribute + "relationKey";
    this.relationUid = aliasAttribute + "relationUid";
    this.versionId = aliasAttribute + "versionId";
    this.joinPerson = aliasAttribute + "joinPerson";
    this.joinRelation = aliasAttribute + "joinRelation";
    this.joinUcRelation = aliasAttribute + "joinUcRelation";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
