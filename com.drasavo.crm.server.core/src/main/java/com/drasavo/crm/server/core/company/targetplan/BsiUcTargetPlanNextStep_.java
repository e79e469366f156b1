/*
 * Holds constants for the entity name and property names of BsiUcTargetPlanNextStep for query
 * strings.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiUcTargetPlanNextStep_ {

  String TABLE = "BsiUcTargetPlanNextStep";

  String analysisUid = "analysisUid";

  String attributeUid = "attributeUid";

  String compositeKey = "compositeKey";

  String roleUid = "roleUid";

  String versionId = "versionId";

}
