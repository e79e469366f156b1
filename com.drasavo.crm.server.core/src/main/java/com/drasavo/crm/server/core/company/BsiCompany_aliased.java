/*
 * Builds alias-qualified versions of every BsiCompany_ name, so a query can refer to BsiCompany
 * under an alias. The constructor computes all fields once from the alias, and toString yields the
 * table clause.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompany_aliased {
  /**
   * The alias as given; it is null when the object is built by the no-argument constructor.
   */
  public final String ALIAS;
  /**
   * The entity name, followed by " AS alias" when an alias is given, for use in a from clause.
   */
  public final String TABLE;

  /**
   * Each name field below equals its BsiCompany_ constant prefixed with "alias.", or is unchanged
   * when there is no alias.
   */
  public final String active;
  public final String companyNo;
  public final String displayName;
  public final String globalKey;
  public final String intern;
  public final String key;
  public final String languageUid;
  public final String mailingDisabled;
  public final String name1;
  public final String name2;
  public final String name3;
  public final String partitionUid;
  public final String preferredChannelUid;
  public final String ratingUid;
  public final String textLob;
  public final String typeUid;
  public final String versionId;
  /**
   * The join-prefixed fields take the same prefix, so they are qualified exactly like the plain
   * properties.
   */
  public final String joinAddresses;                   
  public final String joinBusinessCompanies;
  public final String joinCapturePlanCategories;
  public final String joinCapturePlanRedFlags;
  public final String joinCommunications;
  public final String joinCompanyAdvisors;
  public final String joinCompanyChanges;
  public final String joinCompanyCompanies;
  public final String joinCompanyCompaniesOfGroup;
  public final String joinCompanyFigures;
  public final String joinCompanyImports;
  public final String joinCompanyLists;
  public final String joinCompanyPersons;
  public final String joinCompanySegmentations;
  public final String joinCompanyTokens;
  public final String joinCourses;
  public final String joinCtiCalls;
  public final String joinDefaultAddressView;
  public final String joinInstalledBases;
  public final String joinLegalEntityChannels;
  public final String joinMonthlyWorks;
  public final String joinPhysicalAddressUsageViews;
  public final String joinServiceLines;
  public final String joinTargetPlanCompetitors;
  public final String joinTargetPlans;
                                       
  /**
   * Without an alias every field equals its BsiCompany_ constant, and TABLE is just "BsiCompany".
   */
  public BsiCompany_aliased() {
    this(null);
  }

  public BsiCompany_aliased(String alias) {
    // The qualifier and prefix are empty strings when alias is null, so the concatenations below
    // need no null checks. With alias "c" they are " AS c" and "c.".
    String aliasQualifier = (alias != null ? " AS " + alias : "");
    String aliasColumnPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    // With alias "c", TABLE becomes "BsiCompany AS c".
    TABLE = (BsiCompany_.TABLE +aliasQualifier);
  
    // With alias "c", active becomes "c.active" and name1 below becomes "c.name1". Every final
    // field must be assigned here, so a constant added to BsiCompany_ needs both a field and an
    // assignment before it appears in aliased queries.
    active = (aliasColumnPrefix + BsiCompany_.active);
    companyNo = (aliasColumnPrefix + BsiCompany_.companyNo);
    displayName = (aliasColumnPrefix + BsiCompany_.displayName);
    globalKey = (aliasColumnPrefix + BsiCompany_.globalKey);
    intern = (aliasColumnPrefix + BsiCompany_.intern);
    key = (aliasColumnPrefix + BsiCompany_.key);
    languageUid = (aliasColumnPrefix + BsiCompany_.languageUid);
    mailingDisabled = (aliasColumnPrefix + BsiCompany_.mailingDisabled);
    name1 = (aliasColumnPrefix + BsiCompany_.name1);
    name2 = (aliasColumnPrefix + BsiCompany_.name2);
    name3 = (aliasColumnPrefix + BsiCompany_.name3);
    partitionUid = (aliasColumnPrefix + BsiCompany_.partitionUid);
    preferredChannelUid = (aliasColumnPrefix + BsiCompany_.preferredChannelUid);
    ratingUid = (aliasColumnPrefix + BsiCompany_.ratingUid);
    textLob = (aliasColumnPrefix + BsiCompany_.textLob);
    typeUid = (aliasColumnPrefix + BsiCompany_.typeUid);
    versionId = (aliasColumnPrefix + BsiCompany_.versionId);          
                                 
    // The join names are prefixed the same way; for example, joinAddresses becomes
    // "c.joinAddresses".
    joinAddresses = (aliasColumnPrefix + BsiCompany_.joinAddresses);                           
    joinBusinessCompanies = (aliasColumnPrefix + BsiCompany_.joinBusinessCompanies);
    joinCapturePlanCategories = (aliasColumnPrefix + BsiCompany_.joinCapturePlanCategories);
    joinCapturePlanRedFlags = (aliasColumnPrefix + BsiCompany_.joinCapturePlanRedFlags);
    joinCommunications = (aliasColumnPrefix + BsiCompany_.joinCommunications);
    joinCompanyAdvisors = (aliasColumnPrefix + BsiCompany_.joinCompanyAdvisors);
    joinCompanyChanges = (aliasColumnPrefix + BsiCompany_.joinCompanyChanges);
    joinCompanyCompanies = (aliasColumnPrefix + BsiCompany_.joinCompanyCompanies);
    joinCompanyCompaniesOfGroup = (aliasColumnPrefix + BsiCompany_.joinCompanyCompaniesOfGroup);
    joinCompanyFigures = (aliasColumnPrefix + BsiCompany_.joinCompanyFigures);
    joinCompanyImports = (aliasColumnPrefix + BsiCompany_.joinCompanyImports);
    joinCompanyLists = (aliasColumnPrefix + BsiCompany_.joinCompanyLists);
    joinCompanyPersons = (aliasColumnPrefix + BsiCompany_.joinCompanyPersons);
    joinCompanySegmentations = (aliasColumnPrefix + BsiCompany_.joinCompanySegmentations);
    joinCompanyTokens = (aliasColumnPrefix + BsiCompany_.joinCompanyTokens);
    joinCourses = (aliasColumnPrefix + BsiCompany_.joinCourses);
    joinCtiCalls = (aliasColumnPrefix + BsiCompany_.joinCtiCalls);
    joinDefaultAddressView = (aliasColumnPrefix + BsiCompany_.joinDefaultAddressView);
    joinInstalledBases = (aliasColumnPrefix + BsiCompany_.joinInstalledBases);
    joinLegalEntityChannels = (aliasColumnPrefix + BsiCompany_.joinLegalEntityChannels);
    joinMonthlyWorks = (aliasColumnPrefix + BsiCompany_.joinMonthlyWorks);
    joinPhysicalAddressUsageViews = (aliasColumnPrefix + BsiCompany_.joinPhysicalAddressUsageViews);
    joinServiceLines = (aliasColumnPrefix + BsiCompany_.joinServiceLines);
    joinTargetPlanCompetitors = (aliasColumnPrefix + BsiCompany_.joinTargetPlanCompetitors);
    joinTargetPlans = (aliasColumnPrefix + BsiCompany_.joinTargetPlans);                                    
  }

  /**
   * Returns TABLE, so an instance placed in a string concatenation produces the from clause, for
   * example "BsiCompany AS c".
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
