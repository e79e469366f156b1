/*
 * Constant entity and property names of BsiCampaignList for building queries; TABLE names the
 * entity, not the SQL table.
 */
package com.drasavo.crm.server.core.marketing.campaign;

public interface BsiCampaignList_ {
  String TABLE = "BsiCampaignList";

  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";
}
