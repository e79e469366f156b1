/*
 * Builds alias-qualified names for the BsiPerson entity and all of its properties, so one query
 * can refer to several persons under different aliases. The constructor computes every field once
 * from the alias, and instances never change afterwards. toString returns TABLE, so an instance
 * can be concatenated into a FROM clause while its fields go into select and where parts. The
 * field list mirrors the constants of BsiPerson_, and a null alias yields exactly those strings.
 */
package com.drasavo.crm.server.core.person;

public class BsiPerson_aliased {
  /**
   * Field order matches BsiPerson_: the plain properties in alphabetical order, then the join
   * properties. Every field is final, so each one must be assigned in the constructor below or
   * compilation fails.
   */
  public final String ALIAS, TABLE, active, anonymous, civilStatusUid, companyDisplayNames, displayName, evtBirth, firstName, functionLevelUid, functionTypeUid, globalKey,
      intern, key, languageUid, lastName, mailingDisabled, nationalityCountryUid, noPerson, organisation, partitionUid, personNo, position, preferredChannelUid,
      salutationUid, textLob, title, versionId, joinActionRecipients, joinAddresses, joinBookmarkUsers, joinBusinessPersons, joinCategoryUsers, joinChildren,
      joinCommunicationPersons, joinCompanyAdvisorsOfAdvisor, joinCompanyPersons, joinCoursePersons, joinCourseQuestionPersons, joinCtiCalls, joinDefaultAddressView,
      joinDistributorPersons, joinDwhIndexes, joinEmailMessages, joinFolders, joinKnowledgePersons, joinLegalEntityChannels, joinPersonAdvisors,
      joinPersonAdvisorsOfAdvisor, joinPersonChanges, joinPersonImports, joinPersonInterestReporters, joinPersonInterests, joinPersonLists, joinPersonRelations,
      joinPersonTokens, joinPhysicalAddressUsageViews, joinSemaphores, joinTeamUsers;

  /**
   * With no alias, the names are unqualified and equal the constants of BsiPerson_.
   */
  public BsiPerson_aliased() {
    this(null);
  }

  /**
   * Only null counts as no alias. Any other string is inserted verbatim into both the table clause
   * and each property prefix.
   */
  public BsiPerson_aliased(String alias) {
    // For alias "p" this is " AS p", which makes TABLE "BsiPerson AS p". For null it is empty and
    // TABLE stays "BsiPerson".
    String aliasTable = (alias != null ? " AS " + alias : "");
    // For alias "p" this is "p.", which makes firstName "p.firstName" and joinAddresses
    // "p.joinAddresses". For null each name stays bare.
    String aliasAttribute = (alias != null ? alias + "." : "");

    // The raw alias is kept, so ALIAS is null when none was given, and callers can test it or
    // reuse it in hand-written clauses.
    this.ALIAS = alias;
    this.TABLE = "BsiPerson" + aliasTable;
    this.active = aliasAttribute + "active";
    this.anonymous = aliasAttribute + "anonymous";
    this.civilStatusUid = aliasAttribute + "civilStatusUid";
    this.companyDisplayNames = aliasAttribute + "companyDisplayNames";
    this.displayName = aliasAttribute + "displayName";
    this.evtBirth = aliasAttribute + "evtBirth";
    this.firstName = aliasAttribute + "firstName";
    this.functionLevelUid = aliasAttribute + "functionLevelUid";
    this.functionTypeUid = aliasAttribute + "functionTypeUid";
    this.globalKey = aliasAttribute + "globalKey";
    this.intern = aliasAttribute + "intern";
    this.key = aliasAttribute + "key";
    this.languageUid = aliasAttribute + "languageUid";
    this.lastName = aliasAttribute + "lastName";
    this.mailingDisabled = aliasAttribute + "mailingDisabled";
    this.nationalityCountryUid = aliasAttribute + "nationalityCountryUid";
    this.noPerson = aliasAttribute + "noPerson";
    this.organisation = aliasAttribute + "organisation";
    this.partitionUid = aliasAttribute + "partitionUid";
    this.personNo = aliasAttribute + "personNo";
    this.position = aliasAttribute + "position";
    this.preferredChannelUid = aliasAttribute + "preferredChannelUid";
    this.salutationUid = aliasAttribute + "salutationUid";
    this.textLob = aliasAttribute + "textLob";
    this.title = aliasAttribute + "title";
    this.versionId = aliasAttribute + "versionId";
    // Join properties get the same prefix as plain ones, so a path such as "p.joinAddresses" names
    // the association of the person aliased "p".
    this.joinActionRecipients = aliasAttribute + "joinActionRecipients";
    this.joinAddresses = aliasAttribute + "joinAddresses";
    this.joinBookmarkUsers = aliasAttribute + "joinBookmarkUsers";
    this.joinBusinessPersons = aliasAttribute + "joinBusinessPersons";
    this.joinCategoryUsers = aliasAttribute + "joinCategoryUsers";
    this.joinChildren = aliasAttribute + "joinChildren";
    this.joinCommunicationPersons = aliasAttribute + "joinCommunicationPersons";
    this.joinCompanyAdvisorsOfAdvisor = aliasAttribute + "joinCompanyAdvisorsOfAdvisor";
    this.joinCompanyPersons = aliasAttribute + "joinCompanyPersons";
    this.joinCoursePersons = aliasAttribute + "joinCoursePersons";
    this.joinCourseQuestionPersons = aliasAttribute + "joinCourseQuestionPersons";
    this.joinCtiCalls = aliasAttribute + "joinCtiCalls";
    this.joinDefaultAddressView = aliasAttribute + "joinDefaultAddressView";
    this.joinDistributorPersons = aliasAttribute + "joinDistributorPersons";
    this.joinDwhIndexes = aliasAttribute + "joinDwhIndexes";
    this.joinEmailMessages = aliasAttribute + "joinEmailMessages";
    this.joinFolders = aliasAttribute + "joinFolders";
    this.joinKnowledgePersons = aliasAttribute + "joinKnowledgePersons";
    this.joinLegalEntityChannels = aliasAttribute + "joinLegalEntityChannels";
    this.joinPersonAdvisors = aliasAttribute + "joinPersonAdvisors";
    this.joinPersonAdvisorsOfAdvisor = aliasAttribute + "joinPersonAdvisorsOfAdvisor";
    this.joinPersonChanges = aliasAttribute + "joinPersonChanges";
    this.joinPersonImports = aliasAttribute + "joinPersonImports";
    this.joinPersonInterestReporters = aliasAttribute + "joinPersonInterestReporters";
    this.joinPersonInterests = aliasAttribute + "joinPersonInterests";
    this.joinPersonLists = aliasAttribute + "joinPersonLists";
    this.joinPersonRelations = aliasAttribute + "joinPersonRelations";
    this.joinPersonTokens = aliasAttribute + "joinPersonTokens";
    this.joinPhysicalAddressUsageViews = aliasAttribute + "joinPhysicalAddressUsageViews";
    this.joinSemaphores = aliasAttribute + "joinSemaphores";
    this.joinTeamUsers = aliasAttribute + "joinTeamUsers";
  }

  /**
   * Returning TABLE lets string concatenation yield "BsiPerson AS p" directly, with no explicit
   * call needed.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
