/*
 * String constants naming the company entity and each of its properties, such as the property
 * names listed by the entity's find meta-finder.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiUcCapturePlanCompany_ {
  //CONSTANTS
  String TABLE = "BsiUcCapturePlanCompany";
  //PROPERTIES
  String categoryUid = "categoryUid";
  String compositeKey = "compositeKey";
  String ratingUid = "ratingUid";
  String roleUid = "roleUid";
  String swotUid = "swotUid";
  String versionId = "versionId";
}
