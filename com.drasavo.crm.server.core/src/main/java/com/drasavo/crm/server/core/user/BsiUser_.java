/*
 * Holds one string constant per property of the BsiUser entity plus its table name, each equal to
 * its own constant name. They have the same shape as BsiUserTarget_, whose constants BsiUserTarget
 * uses as property-store keys and as column and table names in QL queries. BsiUser_aliased builds
 * these same names with an optional alias prefix.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUser_ {
  String TABLE = "BsiUser";
  String accountLocked = "accountLocked";
  String active = "active";
  String caseNotificationRuleUid = "caseNotificationRuleUid";
  String clientPreferences = "clientPreferences";
  String ctiServiceUid = "ctiServiceUid";
  String defaultPartitionUid = "defaultPartitionUid";
  String evtAccountExpiry = "evtAccountExpiry";
  String groupwareInterfaceUid = "groupwareInterfaceUid";
  String key = "key";
  String maxRowCount = "maxRowCount";
  String password = "password";
  String sendCompleteHistory = "sendCompleteHistory";
  String sessionLocale = "sessionLocale";
  String settings = "settings";
  String ticketNotificationRuleUid = "ticketNotificationRuleUid";
  String username = "username";
  String versionId = "versionId";
  String wildcardSearch = "wildcardSearch";
  /**
   * Constants starting with "join" name join properties, which queries can use to link BsiUser to
   * related tables.
   */
  String joinBookmarkUsers = "joinBookmarkUsers";
  String joinBookmarks = "joinBookmarks";
  String joinCompanyAdvisorsOfAdvisor = "joinCompanyAdvisorsOfAdvisor";
  String joinDwhIndexes = "joinDwhIndexes";
  String joinFolders = "joinFolders";
  String joinPerson = "joinPerson";
  String joinPersonAdvisors = "joinPersonAdvisors";
  String joinPersonAdvisorsOfAdvisor = "joinPersonAdvisorsOfAdvisor";
  String joinServiceLines = "joinServiceLines";
  String joinTeamUsers = "joinTeamUsers";
  String joinUserAcls = "joinUserAcls";
  String joinUserLists = "joinUserLists";
  String joinUserNotifies = "joinUserNotifies";
  String joinUserPartitions = "joinUserPartitions";
  String joinUserReads = "joinUserReads";
  String joinUserRoles = "joinUserRoles";
  String joinUserSubstitutes = "joinUserSubstitutes";
}
