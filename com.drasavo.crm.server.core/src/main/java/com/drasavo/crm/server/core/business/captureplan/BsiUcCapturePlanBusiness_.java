/*
 * Property-name constants for BsiUcCapturePlanBusiness, each string equal to its constant's name,
 * plus the entity name in TABLE.
 */
package com.drasavo.crm.server.core.business.captureplan;

public interface BsiUcCapturePlanBusiness_ {

  String TABLE = "BsiUcCapturePlanBusiness";
  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String swotUid = "swotUid";
  String versionId = "versionId";

}
