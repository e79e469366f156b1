/*
 * String constants naming the person entity and its properties, as used in the entity's find
 * meta-finder.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiUcCapturePlanPerson_ {
  //CONSTANTS
  String TABLE = "BsiUcCapturePlanPerson";
  //PROPERTIES
  String compositeKey = "compositeKey";
  String influenceUid = "influenceUid";
  String ratingUid = "ratingUid";
  String roleUid = "roleUid";
  String swotUid = "swotUid";
  String versionId = "versionId";
}
