/*
 * Property name constants for BsiTwitterSearch, which the entity's accessors use as keys for their
 * stored values. TABLE gives the entity name for query text, and the two join names refer to the
 * query-only associations to the responsible person and the responsible user.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

public interface BsiTwitterSearch_ {
  String TABLE = "BsiTwitterSearch";
  String key = "key";
  String keywords = "keywords";
  String languageUid = "languageUid";
  String maxResults = "maxResults";
  String maxTweetNo = "maxTweetNo";
  String partitionUid = "partitionUid";
  String primaryProcessId = "primaryProcessId";
  String responsibleAdvisorUid = "responsibleAdvisorUid";
  String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleUid = "responsibleUid";
  String responsibleUserKey = "responsibleUserKey";
  String twitterAccountName = "twitterAccountName";
  String versionId = "versionId";
  String joinResponsiblePerson = "joinResponsiblePerson";
  String joinResponsibleUser = "joinResponsibleUser";
}
