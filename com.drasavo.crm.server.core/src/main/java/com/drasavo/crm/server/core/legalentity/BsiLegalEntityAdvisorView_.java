/*
 * Holds the property-path strings for building queries against BsiLegalEntityAdvisorView,
 * including dotted paths into the composite key parts and the two-part legal entity key; TABLE is
 * the entity name used in the from clause.
 */
package com.drasavo.crm.server.core.legalentity;

/** JPA meta class for {@link BsiLegalEntityAdvisorView} */
public interface BsiLegalEntityAdvisorView_ {

  String TABLE = "BsiLegalEntityAdvisorView";

  String advisorUid = "advisorUid";
  String advisorUserKey = "advisorUserKey";
  String compositeKey = "compositeKey";
  String compositeKey_key0 = "compositeKey.key0";
  String compositeKey_key1 = "compositeKey.key1";
  String compositeKey_key2 = "compositeKey.key2";
  String compositeKey_typeId = "compositeKey.typeId";
  String legalEntityKey = "legalEntityKey";
  String legalEntityKey_key0 = "legalEntityKey.key0";
  String legalEntityKey_typeId = "legalEntityKey.typeId";
}
