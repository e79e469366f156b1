/*
 * Holds the entity name and property paths of the company relation list entity as string constants
 * for query text; the dotted entries address the parts of the item key and the join entries name
 * the query-only associations.
 */
package com.drasavo.crm.server.core.company.relation;

public interface BsiCompanyCompanyList_ {

  String TABLE = "BsiCompanyCompanyList";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String companyKey = "companyKey";
  String compositeKey = "compositeKey";
  String groupCompanyKey = "groupCompanyKey";
  String itemKey = "itemKey";
  String itemKey_companyKey = "itemKey.companyKey";
  String itemKey_groupCompanyKey = "itemKey.groupCompanyKey";
  String itemKey_relationUid = "itemKey.relationUid";
  String relationUid = "relationUid";
  String versionId = "versionId";
  String joinGroupCompany = "joinGroupCompany";
  String joinItem = "joinItem";
}
