/*
 * Holds the QL names for the BsiCompany entity: TABLE is the entity name and the rest are property
 * names, with the join-prefixed names listed after the plain properties. As interface fields they
 * are implicitly public static final constants.
 */
package com.drasavo.crm.server.core.company;

/**
 * QL Table Description: BsiCompany
 */
public interface BsiCompany_ {
  String TABLE = "BsiCompany";

  String active = "active";
  String companyNo = "companyNo";
  String displayName = "displayName";
  String globalKey = "globalKey";
  String intern = "intern";    
  String key = "key";
  String languageUid = "languageUid";    
  String mailingDisabled = "mailingDisabled";
  String name1 = "name1";     
  String name2 = "name2";     
  String name3 = "name3"; 
  String partitionUid = "partitionUid";
  String preferredChannelUid = "preferredChannelUid";
  String ratingUid = "ratingUid";
  String textLob = "textLob";
  String typeUid = "typeUid";
  String versionId = "versionId";    
  /**
   * The join-prefixed names follow the same pattern as joinItem in BsiCompanyToken.
   * BsiCompany_aliased copies every constant, so a name added here needs a matching field and
   * assignment there.
   */
  String joinAddresses = "joinAddresses";
  String joinBusinessCompanies = "joinBusinessCompanies";
  String joinCapturePlanCategories = "joinCapturePlanCategories";
  String joinCapturePlanRedFlags = "joinCapturePlanRedFlags";
  String joinCommunications = "joinCommunications";
  String joinCompanyAdvisors = "joinCompanyAdvisors";
  String joinCompanyChanges = "joinCompanyChanges";
  String joinCompanyCompanies = "joinCompanyCompanies";
  String joinCompanyCompaniesOfGroup = "joinCompanyCompaniesOfGroup";
  String joinCompanyFigures = "joinCompanyFigures";
  String joinCompanyImports = "joinCompanyImports";
  String joinCompanyLists = "joinCompanyLists";
  String joinCompanyPersons = "joinCompanyPersons";
  String joinCompanySegmentations = "joinCompanySegmentations";
  String joinCompanyTokens = "joinCompanyTokens";
  String joinCourses = "joinCourses";
  String joinCtiCalls = "joinCtiCalls";
  String joinDefaultAddressView = "joinDefaultAddressView";
  String joinInstalledBases = "joinInstalledBases";
  String joinLegalEntityChannels = "joinLegalEntityChannels";
  String joinMonthlyWorks = "joinMonthlyWorks";
  String joinPhysicalAddressUsageViews = "joinPhysicalAddressUsageViews";
  String joinServiceLines = "joinServiceLines";
  String joinTargetPlanCompetitors = "joinTargetPlanCompetitors";
  String joinTargetPlans = "joinTargetPlans";         
}
