/*
 * Holds the property names of BsiLegalEntityView as string constants for building queries; dotted
 * names such as key.key0 reach a single column of the two-part key.
 */
package com.drasavo.crm.server.core.legalentity;

public interface BsiLegalEntityView_ {

  String TABLE = "BsiLegalEntityView";

  String active = "active";

  String companyKey = "companyKey";

  String displayName = "displayName";

  String globalKey = "globalKey";

  String intern = "intern";

  String key = "key";

  String key_key0 = "key.key0";

  String key_typeId = "key.typeId";

  String legalEntityNo = "legalEntityNo";

  String personKey = "personKey";

  String joinLegalEntityAdvisorViews = "joinLegalEntityAdvisorViews";

}
