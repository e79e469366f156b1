/*
 * Lists the entity name and the property names of BsiPerson as string constants for building query
 * text. Each value is its own constant name, and the set matches, name for name, the fields of
 * BsiPerson_aliased. That means a BsiPerson_aliased built with a null alias produces exactly these
 * strings. The constants are plain literals, so nothing checks them against the entity at compile
 * time. A rename on either side shows up only when a query that uses the name runs.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPerson_ {
  /**
   * This is the unqualified entity name, with no alias. A query that needs the person entity more
   * than once, such as a self-join, must use BsiPerson_aliased with distinct aliases instead.
   */
  public static final String TABLE = "BsiPerson";

  /**
   * The plain property names come first, in alphabetical order. Adding a property means adding a
   * constant here and also a field plus a constructor assignment in BsiPerson_aliased, so that the
   * two lists stay parallel.
   */
  public static final String active = "active";

  public static final String anonymous = "anonymous";

  public static final String civilStatusUid = "civilStatusUid";

  public static final String companyDisplayNames = "companyDisplayNames";

  public static final String displayName = "displayName";

  public static final String evtBirth = "evtBirth";

  public static final String firstName = "firstName";

  public static final String functionLevelUid = "functionLevelUid";

  public static final String functionTypeUid = "functionTypeUid";

  public static final String globalKey = "globalKey";

  public static final String intern = "intern";

  /**
   * Like every other constant here, this names the property in query text, not a database column.
   */
  public static final String key = "key";

  public static final String languageUid = "languageUid";

  public static final String lastName = "lastName";

  public static final String mailingDisabled = "mailingDisabled";

  public static final String nationalityCountryUid = "nationalityCountryUid";

  public static final String noPerson = "noPerson";

  public static final String organisation = "organisation";

  public static final String partitionUid = "partitionUid";

  public static final String personNo = "personNo";

  public static final String position = "position";

  public static final String preferredChannelUid = "preferredChannelUid";

  public static final String salutationUid = "salutationUid";

  public static final String textLob = "textLob";

  public static final String title = "title";

  public static final String versionId = "versionId";

  /**
   * Names with the join prefix follow the plain properties, again in alphabetical order, and name
   * association properties for navigating from a person in query text. BsiPersonToken's joinItem
   * is an association of this kind, mapped read-only.
   */
  public static final String joinActionRecipients = "joinActionRecipients";

  public static final String joinAddresses = "joinAddresses";

  public static final String joinBookmarkUsers = "joinBookmarkUsers";

  public static final String joinBusinessPersons = "joinBusinessPersons";

  public static final String joinCategoryUsers = "joinCategoryUsers";

  public static final String joinChildren = "joinChildren";

  public static final String joinCommunicationPersons = "joinCommunicationPersons";

  public static final String joinCompanyAdvisorsOfAdvisor = "joinCompanyAdvisorsOfAdvisor";

  public static final String joinCompanyPersons = "joinCompanyPersons";

  public static final String joinCoursePersons = "joinCoursePersons";

  public static final String joinCourseQuestionPersons = "joinCourseQuestionPersons";

  public static final String joinCtiCalls = "joinCtiCalls";

  public static final String joinDefaultAddressView = "joinDefaultAddressView";

  public static final String joinDistributorPersons = "joinDistributorPersons";

  public static final String joinDwhIndexes = "joinDwhIndexes";

  public static final String joinEmailMessages = "joinEmailMessages";

  public static final String joinFolders = "joinFolders";

  public static final String joinKnowledgePersons = "joinKnowledgePersons";

  public static final String joinLegalEntityChannels = "joinLegalEntityChannels";

  public static final String joinPersonAdvisors = "joinPersonAdvisors";

  public static final String joinPersonAdvisorsOfAdvisor = "joinPersonAdvisorsOfAdvisor";

  public static final String joinPersonChanges = "joinPersonChanges";

  public static final String joinPersonImports = "joinPersonImports";

  public static final String joinPersonInterestReporters = "joinPersonInterestReporters";

  public static final String joinPersonInterests = "joinPersonInterests";

  public static final String joinPersonLists = "joinPersonLists";

  public static final String joinPersonRelations = "joinPersonRelations";

  public static final String joinPersonTokens = "joinPersonTokens";

  public static final String joinPhysicalAddressUsageViews = "joinPhysicalAddressUsageViews";

  public static final String joinSemaphores = "joinSemaphores";

  public static final String joinTeamUsers = "joinTeamUsers";
}
