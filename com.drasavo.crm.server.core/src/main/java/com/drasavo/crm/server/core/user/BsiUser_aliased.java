/*
 * Holds the names of the BsiUser table and its properties for queries that need a table alias, for
 * example when BsiUser is joined to itself. The constructor computes every name once from the
 * alias and stores it in a final field, so an instance is fixed after creation. Without an alias
 * each field equals the matching constant in BsiUser_. toString returns the table clause, so an
 * instance can be placed straight into query text.
 */
package com.drasavo.crm.server.core.user;

/**
 * A bean class for the table "BsiUser" with table aliasing support
 */
@SuppressWarnings("all")
public class BsiUser_aliased {
  /**
   * The alias as passed, or null when none was given.
   */
  public final String ALIAS;
  /**
   * Table clause for a from part, for example "BsiUser AS u" for alias u and plain "BsiUser" for
   * no alias.
   */
  public final String TABLE;
  public final String accountLocked;
  public final String active;
  public final String caseNotificationRuleUid;
  public final String clientPreferences;
  public final String ctiServiceUid;
  public final String defaultPartitionUid;
  public final String evtAccountExpiry;
  public final String groupwareInterfaceUid;
  public final String key;
  public final String maxRowCount;
  public final String password;
  public final String sendCompleteHistory;
  public final String sessionLocale;
  public final String settings;
  public final String ticketNotificationRuleUid;
  public final String username;
  public final String versionId;
  public final String wildcardSearch;
  /**
   * Join property names get the same alias prefix as the plain properties, so joins can be written
   * from an aliased table.
   */
  public final String joinBookmarkUsers;
  public final String joinBookmarks;
  public final String joinCompanyAdvisorsOfAdvisor;
  public final String joinDwhIndexes;
  public final String joinFolders;
  public final String joinPerson;
  public final String joinPersonAdvisors;
  public final String joinPersonAdvisorsOfAdvisor;
  public final String joinServiceLines;
  public final String joinTeamUsers;
  public final String joinUserAcls;
  public final String joinUserLists;
  public final String joinUserNotifies;
  public final String joinUserPartitions;
  public final String joinUserReads;
  public final String joinUserRoles;
  public final String joinUserSubstitutes;

  /**
   * No alias: every name stays unqualified, equal to the constants in BsiUser_.
   */
  public BsiUser_aliased() {
    this(null);
  }

  /**
   * If alias is not null, " AS alias" is appended to the table name and
   * "alias." is prepended to all attribute names.
   */
  public BsiUser_aliased(String alias) {
    // For alias "u" the suffix is " AS u" and the prefix "u.", so TABLE becomes "BsiUser AS u" and
    // username "u.username"; for null both are empty.
    String TABLE_SUFFIX = (alias != null ? " AS "+alias : "");
    String ATTRIBUTE_PREFIX = (alias != null ? alias+"." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUser"+TABLE_SUFFIX;
    this.accountLocked = ATTRIBUTE_PREFIX+"accountLocked";
    this.active = ATTRIBUTE_PREFIX+"active";
    this.caseNotificationRuleUid = ATTRIBUTE_PREFIX+"caseNotificationRuleUid";
    this.clientPreferences = ATTRIBUTE_PREFIX+"clientPreferences";
    this.ctiServiceUid = ATTRIBUTE_PREFIX+"ctiServiceUid";
    this.defaultPartitionUid = ATTRIBUTE_PREFIX+"defaultPartitionUid";
    this.evtAccountExpiry = ATTRIBUTE_PREFIX+"evtAccountExpiry";
    this.groupwareInterfaceUid = ATTRIBUTE_PREFIX+"groupwareInterfaceUid";
    this.key = ATTRIBUTE_PREFIX+"key";
    this.maxRowCount = ATTRIBUTE_PREFIX+"maxRowCount";
    this.password = ATTRIBUTE_PREFIX+"password";
    this.sendCompleteHistory = ATTRIBUTE_PREFIX+"sendCompleteHistory";
    this.sessionLocale = ATTRIBUTE_PREFIX+"sessionLocale";
    this.settings = ATTRIBUTE_PREFIX+"settings";
    this.ticketNotificationRuleUid = ATTRIBUTE_PREFIX+"ticketNotificationRuleUid";
    this.username = ATTRIBUTE_PREFIX+"username";
    this.versionId = ATTRIBUTE_PREFIX+"versionId";
    this.wildcardSearch = ATTRIBUTE_PREFIX+"wildcardSearch";
    this.joinBookmarkUsers = ATTRIBUTE_PREFIX+"joinBookmarkUsers";
    this.joinBookmarks = ATTRIBUTE_PREFIX+"joinBookmarks";
    this.joinCompanyAdvisorsOfAdvisor = ATTRIBUTE_PREFIX+"joinCompanyAdvisorsOfAdvisor";
    this.joinDwhIndexes = ATTRIBUTE_PREFIX+"joinDwhIndexes";
    this.joinFolders = ATTRIBUTE_PREFIX+"joinFolders";
    this.joinPerson = ATTRIBUTE_PREFIX+"joinPerson";
    this.joinPersonAdvisors = ATTRIBUTE_PREFIX+"joinPersonAdvisors";
    this.joinPersonAdvisorsOfAdvisor = ATTRIBUTE_PREFIX+"joinPersonAdvisorsOfAdvisor";
    this.joinServiceLines = ATTRIBUTE_PREFIX+"joinServiceLines";
    this.joinTeamUsers = ATTRIBUTE_PREFIX+"joinTeamUsers";
    this.joinUserAcls = ATTRIBUTE_PREFIX+"joinUserAcls";
    this.joinUserLists = ATTRIBUTE_PREFIX+"joinUserLists";
    this.joinUserNotifies = ATTRIBUTE_PREFIX+"joinUserNotifies";
    this.joinUserPartitions = ATTRIBUTE_PREFIX+"joinUserPartitions";
    this.joinUserReads = ATTRIBUTE_PREFIX+"joinUserReads";
    this.joinUserRoles = ATTRIBUTE_PREFIX+"joinUserRoles";
    this.joinUserSubstitutes = ATTRIBUTE_PREFIX+"joinUserSubstitutes";
  }

  @Override
  public String toString() {
    // Returns the table clause, so string concatenation of an instance into a query yields the
    // aliased table.
    return TABLE;
  }
}
