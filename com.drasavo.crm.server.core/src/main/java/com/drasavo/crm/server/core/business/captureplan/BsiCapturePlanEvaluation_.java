/*
 * String constants naming the entity and each mapped property of BsiCapturePlanEvaluation,
 * including its business join.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiCapturePlanEvaluation_ {

  String TABLE = "BsiCapturePlanEvaluation";
  String businessKey = "businessKey";
  String categoryUid = "categoryUid";
  String compositeKey = "compositeKey";
  String ratingUid = "ratingUid";
  String swotUid = "swotUid";
  String versionId = "versionId";
  String joinBusiness = "joinBusiness";

}
