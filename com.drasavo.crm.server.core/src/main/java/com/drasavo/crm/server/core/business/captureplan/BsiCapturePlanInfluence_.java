/*
 * String constants naming the entity and each mapped property of BsiCapturePlanInfluence,
 * including both join properties used in query text.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiCapturePlanInfluence_ {

  String TABLE = "BsiCapturePlanInfluence";
  String businessKey = "businessKey";
  String compositeKey = "compositeKey";
  String influenceUid = "influenceUid";
  String personKey = "personKey";
  String ratingUid = "ratingUid";
  String versionId = "versionId";
  String joinBusiness = "joinBusiness";
  String joinPerson = "joinPerson";

}
