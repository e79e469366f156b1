/*
 * Constants that give each BsiCapturePlanRedFlag property name as a string, plus the entity name
 * in TABLE, so query text need not retype literals; each value equals its constant's name.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiCapturePlanRedFlag_ {

  String TABLE = "BsiCapturePlanRedFlag";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String businessKey = "businessKey";
  String categoryUid = "categoryUid";
  String companyKey = "companyKey";
  String displayName = "displayName";
  String evtCreate = "evtCreate";
  String evtEnd = "evtEnd";
  String influenceUid = "influenceUid";
  String key = "key";
  String personKey = "personKey";
  String ratingUid = "ratingUid";
  String roleUid = "roleUid";
  String swotUid = "swotUid";
  String textLob = "textLob";
  String versionId = "versionId";
  /**
   * These three names refer to the entity's read-only join mappings, not to stored values.
   */
  String joinBusiness = "joinBusiness";
  String joinCompany = "joinCompany";
  String joinPerson = "joinPerson";

}
