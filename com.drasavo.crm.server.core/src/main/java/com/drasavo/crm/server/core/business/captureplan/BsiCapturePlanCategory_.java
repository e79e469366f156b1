/*
 * String constants for the entity name and each mapped property name of BsiCapturePlanCategory,
 * matching the names used by its property store, finder and join mappings.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiCapturePlanCategory_ {

  String TABLE = "BsiCapturePlanCategory";
  String businessKey = "businessKey";
  String categoryUid = "categoryUid";
  String companyKey = "companyKey";
  String compositeKey = "compositeKey";
  String ratingUid = "ratingUid";
  String versionId = "versionId";
  String joinBusiness = "joinBusiness";
  String joinCompany = "joinCompany";

}
