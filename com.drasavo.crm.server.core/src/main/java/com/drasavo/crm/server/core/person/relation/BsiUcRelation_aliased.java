/*
 * Produces BsiUcRelation's entity name and property names, each prefixed by an optional alias, so
 * that query strings can reference a specific copy of the entity in a join.
 */
package com.drasavo.crm.server.core.person.relation;

public class BsiUcRelation_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String autoFillPerson;
  public final String autocreatedEntryCount;
  public final String key;
  public final String mandatory;
  public final String personTypeUid;
  public final String singleton;
  public final String uniqueIdentifier;
  public final String versionId;
  public final String joinPersonRelations;
  public final String joinRelations;
  public final String joinUc;

  public BsiUcRelation_aliased() {
    this(null);
  }

  public BsiUcRelation_aliased(String alias) {
    // For the alias "u", TABLE becomes "BsiUcRelation AS u" and mandatory becomes "u.mandatory".
    // When the alias is null, both separators are empty and the names equal the constants in
    // BsiUcRelation_.
    String aliasListWithDefaultSeparator = (alias == null ? "" : " AS " + alias);
    String aliasWithDefaultSeparator = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = "BsiUcRelation" + aliasListWithDefaultSeparator;
    autoFillPerson = aliasWithDefaultSeparator + "autoFillPerson";
    autocreatedEntryCount = aliasWithDefaultSeparator + "autocreatedEntryCount";
    key = aliasWithDefaultSeparator + "key";
    mandatory = aliasWithDefaultSeparator + "mandatory";
    personTypeUid = aliasWithDefaultSeparator + "personTypeUid";
    singleton = aliasWithDefaultSeparator + "singleton";
    uniqueIdentifier = aliasWithDefaultSeparator + "uniqueIdentifier";
    versionId = aliasWithDefaultSeparator + "versionId";
    joinPersonRelations = aliasWithDefaultSeparator + "joinPersonRelations";
    joinRelations = aliasWithDefaultSeparator + "joinRelations";
    joinUc = aliasWithDefaultSeparator + "joinUc";
  }

  /**
   * Returning TABLE means the object prints as its from-clause fragment, including the alias when
   * one was given.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
