/*
 * Property-name strings for queries over BsiLegalEntityChannel; the two join names address the
 * change person and change user joins mapped on the entity, and TABLE is the entity name.
 */
package com.drasavo.crm.server.core.legalentity;

/** JPA meta class for {@link BsiLegalEntityChannel} */
public interface BsiLegalEntityChannel_ {

  String TABLE = "BsiLegalEntityChannel";

  String changeUserKey = "changeUserKey";
  String channelUid = "channelUid";
  String compositeKey = "compositeKey";
  String evtCreate = "evtCreate";
  String legalEntityKey = "legalEntityKey";
  String legalEntityKey_key0 = "legalEntityKey.key0";
  String legalEntityKey_typeId = "legalEntityKey.typeId";
  String versionId = "versionId";
  //Vertical joins
  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
}
