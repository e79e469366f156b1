/*
 * Constant entity and property names of BsiCampaign, including the join paths, for use in queries;
 * each must equal the property name used in the entity's property store.
 */
package com.drasavo.crm.server.core.marketing.campaign;

public interface BsiCampaign_ {
  String TABLE = "BsiCampaign";

  String displayName = "displayName";
  String evtEnd = "evtEnd";
  String evtStart = "evtStart";
  String key = "key";
  String partitionUid = "partitionUid";
  String statusUid = "statusUid";
  String text = "text";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinActions = "joinActions";
  String joinCampaignLists = "joinCampaignLists";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
