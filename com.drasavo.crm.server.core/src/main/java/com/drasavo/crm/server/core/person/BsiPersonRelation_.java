/*
 * Entity name and property names of BsiPersonRelation, including its three join properties, as
 * string constants; the key-part names match the literals used in BsiPersonRelation.find.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPersonRelation_ {
  public static final String TABLE = "BsiPersonRelation";

  public static final String compositeKey = "compositeKey";
  public static final String personKey = "personKey";
  public static final String relationKey = "relationKey";
  public static final String relationUid = "relationUid";
  public static final String versionId = "versionId";
  public static final String joinPerson = "joinPerson";
  public static final String joinRelation = "joinRelation";
  public static final String joinUcRelation = "joinUcRelation";
}
