/*
 * Gives the entity name of BsiUcRelation and the names of its properties and join associations as
 * string constants, so queries can refer to them without literal strings.
 */
package com.drasavo.crm.server.core.person.relation;

public interface BsiUcRelation_ {

  String TABLE = "BsiUcRelation";
  String autoFillPerson = "autoFillPerson";
  String autocreatedEntryCount = "autocreatedEntryCount";
  String key = "key";
  String mandatory = "mandatory";
  String personTypeUid = "personTypeUid";
  String singleton = "singleton";
  String uniqueIdentifier = "uniqueIdentifier";
  String versionId = "versionId";
  String joinPersonRelations = "joinPersonRelations";
  String joinRelations = "joinRelations";
  String joinUc = "joinUc";
}
