/*
 * Holds the BsiAction table name and its field and relation names as compile-time String
 * constants, with each value spelled exactly like its identifier. As an interface of constants it
 * carries no state and needs no instance. Code can refer to a name such as BsiAction_.key instead
 * of repeating a string literal, so a misspelt name fails to compile. BsiAction_aliased builds the
 * same names, qualified by an optional alias.
 */
package com.drasavo.crm.server.core.marketing.action;

/**
 * data model implementation
 */
public interface BsiAction_{

  /**
   * Bare table name with no alias; BsiAction_aliased gives this same value when built with a null
   * alias, and "BsiAction AS a" when built with alias a.
   */
  String TABLE = "BsiAction";

  /**
   * Plain field names follow in alphabetical order. Each one is unqualified; for a qualified form
   * such as "a.key", use a BsiAction_aliased instance instead.
   */
  String absoluteRelativeUid = "absoluteRelativeUid";
  String autoAssigned = "autoAssigned";
  String autoExecute = "autoExecute";
  String budget = "budget";
  String businessCurrencyUid = "businessCurrencyUid";
  String businessTypeUid = "businessTypeUid";
  String campaignKey = "campaignKey";
  String caseAdvisorUid = "caseAdvisorUid";
  String caseResponsibleUid = "caseResponsibleUid";
  String caseTeamRoleUid = "caseTeamRoleUid";
  String caseTeamUid = "caseTeamUid";
  String caseUserKey = "caseUserKey";
  String considerOtherAddresses = "considerOtherAddresses";
  String controlGroup = "controlGroup";
  String costFixed = "costFixed";
  String costParticipant = "costParticipant";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String dateInDay = "dateInDay";
  String dateValue = "dateValue";
  String displayName = "displayName";
  String documentDescriptor = "documentDescriptor";
  String evtEnd = "evtEnd";
  String evtReview = "evtReview";
  String evtStart = "evtStart";
  String executionSize = "executionSize";
  String ignoreCompanyAddress = "ignoreCompanyAddress";
  String interestUid = "interestUid";
  String itemResponsibleUserKey = "itemResponsibleUserKey";
  String key = "key";
  String messageChannelUid = "messageChannelUid";
  String netPrice = "netPrice";
  String outputItemKeyDescriptor = "outputItemKeyDescriptor";
  String partitionUid = "partitionUid";
  String primaryProcessId = "primaryProcessId";
  String productUid = "productUid";
  String promotionalItemUid = "promotionalItemUid";
  String recipientWithAddressOnly = "recipientWithAddressOnly";
  String recurrenceUid = "recurrenceUid";
  String responsibleAbsoluteRelativeUid = "responsibleAbsoluteRelativeUid";
  String responsibleAdvisorUid = "responsibleAdvisorUid";
  String senderEmailAccountKey = "senderEmailAccountKey";
  String senderEmailAddress = "senderEmailAddress";
  String senderEmailDisplayName = "senderEmailDisplayName";
  String statusUid = "statusUid";
  String subjectUid = "subjectUid";
  String targetGroupCompanyTypeUid = "targetGroupCompanyTypeUid";
  String targetGroupRoleUid = "targetGroupRoleUid";
  String targetGroupTypeUid = "targetGroupTypeUid";
  String text = "text";
  String ucCurrencyKey = "ucCurrencyKey";
  String userKey = "userKey";
  String versionId = "versionId";

  /**
   * Names starting with join are kept apart from the plain fields. Their values also equal their
   * identifiers and carry no table or alias prefix.
   */
  String joinActionLanguageAttachments = "joinActionLanguageAttachments";
  String joinActionLanguages = "joinActionLanguages";
  String joinActionLists = "joinActionLists";
  String joinActionReactionLanguages = "joinActionReactionLanguages";
  String joinActionReactions = "joinActionReactions";
  String joinActionRecipients = "joinActionRecipients";
  String joinActionSearchs = "joinActionSearchs";
  String joinBusinesses = "joinBusinesses";
  String joinCampaign = "joinCampaign";
  String joinCasePerson = "joinCasePerson";
  String joinCaseUser = "joinCaseUser";
  String joinCases = "joinCases";
  String joinCommunications = "joinCommunications";
  String joinItemResponsiblePerson = "joinItemResponsiblePerson";
  String joinItemResponsibleUser = "joinItemResponsibleUser";
  String joinPerson = "joinPerson";
  String joinSenderEmailAccount = "joinSenderEmailAccount";
  String joinTasks = "joinTasks";
  String joinUcCurrency = "joinUcCurrency";
  String joinUcReactions = "joinUcReactions";
  String joinUser = "joinUser";
}
