/*
 * Gives the same BsiAction names as BsiAction_, but as per-instance final fields qualified by an
 * alias chosen at construction. The constructor works out a prefix and a suffix once from the
 * alias and applies them to every name, so an instance does not change after it is built. With no
 * alias, every field equals the BsiAction_ constant of the same name. With alias a, the table
 * reads "BsiAction AS a" and each name reads "a." followed by the bare name.
 */
package com.drasavo.crm.server.core.marketing.action;

/**
 * aliased data model implementation
 */
public class BsiAction_aliased{

  /**
   * Alias exactly as passed in, possibly null, so callers can tell whether the names below are
   * qualified.
   */
  public final String ALIAS;
  /**
   * Table clause with the " AS alias" suffix when an alias is set, or just "BsiAction" otherwise;
   * toString returns this value.
   */
  public final String TABLE;

  /**
   * Each field name below is "alias." plus the bare name when an alias is set, and the bare name
   * otherwise.
   */
  public final String absoluteRelativeUid;
  public final String autoAssigned;
  public final String autoExecute;
  public final String budget;
  public final String businessCurrencyUid;
  public final String businessTypeUid;
  public final String campaignKey;
  public final String caseAdvisorUid;
  public final String caseResponsibleUid;
  public final String caseTeamRoleUid;
  public final String caseTeamUid;
  public final String caseUserKey;
  public final String considerOtherAddresses;
  public final String controlGroup;
  public final String costFixed;
  public final String costParticipant;
  public final String currencyDate;
  public final String currencyUid;
  public final String dateInDay;
  public final String dateValue;
  public final String displayName;
  public final String documentDescriptor;
  public final String evtEnd;
  public final String evtReview;
  public final String evtStart;
  public final String executionSize;
  public final String ignoreCompanyAddress;
  public final String interestUid;
  public final String itemResponsibleUserKey;
  public final String key;
  public final String messageChannelUid;
  public final String netPrice;
  public final String outputItemKeyDescriptor;
  public final String partitionUid;
  public final String primaryProcessId;
  public final String productUid;
  public final String promotionalItemUid;
  public final String recipientWithAddressOnly;
  public final String recurrenceUid;
  public final String responsibleAbsoluteRelativeUid;
  public final String responsibleAdvisorUid;
  public final String senderEmailAccountKey;
  public final String senderEmailAddress;
  public final String senderEmailDisplayName;
  public final String statusUid;
  public final String subjectUid;
  public final String targetGroupCompanyTypeUid;
  public final String targetGroupRoleUid;
  public final String targetGroupTypeUid;
  public final String text;
  public final String ucCurrencyKey;
  public final String userKey;
  public final String versionId;

  /**
   * Relation names get the same prefix as plain fields, for example "a.joinCampaign" for alias a.
   */
  public final String joinActionLanguageAttachments;
  public final String joinActionLanguages;
  public final String joinActionLists;
  public final String joinActionReactionLanguages;
  public final String joinActionReactions;
  public final String joinActionRecipients;
  public final String joinActionSearchs;
  public final String joinBusinesses;
  public final String joinCampaign;
  public final String joinCasePerson;
  public final String joinCaseUser;
  public final String joinCases;
  public final String joinCommunications;
  public final String joinItemResponsiblePerson;
  public final String joinItemResponsibleUser;
  public final String joinPerson;
  public final String joinSenderEmailAccount;
  public final String joinTasks;
  public final String joinUcCurrency;
  public final String joinUcReactions;
  public final String joinUser;

  /**
   * No-alias form: it passes null, so TABLE is "BsiAction" and every name is unqualified, matching
   * the BsiAction_ constant of the same name.
   */
  public BsiAction_aliased(){
  	this(null);
  }

  public BsiAction_aliased(String aliasName){
    // Both parts start empty, so the concatenations below need no null check when there is no
    // alias.
    String _suffix = ""; 
    String _prefix = ""; 
    // Only null counts as no alias. An empty string passes this test and yields TABLE "BsiAction
    // AS " and names such as ".key".
    if(aliasName != null){ 
      // The suffix goes after the table name and the prefix before each name. For example, alias
      // "x" gives "BsiAction AS x" and "x.budget".
      _suffix = " AS " + aliasName; 
      _prefix = aliasName + "."; 
    }
    // Every field is final, so each must be assigned exactly once in this constructor, and the
    // compiler rejects the class if one is left unassigned. A new model name therefore needs both
    // a declaration and an assignment here.
    ALIAS = aliasName;
    TABLE = "BsiAction" + _suffix;
    absoluteRelativeUid = _prefix + "absoluteRelativeUid";

    autoAssigned = _prefix + "autoAssigned";
    autoExecute = _prefix + "autoExecute";
    budget = _prefix + "budget";
    businessCurrencyUid = _prefix + "businessCurrencyUid";
    businessTypeUid = _prefix + "businessTypeUid";
    campaignKey = _prefix + "campaignKey";
    caseAdvisorUid = _prefix + "caseAdvisorUid";
    caseResponsibleUid = _prefix + "caseResponsibleUid";
    caseTeamRoleUid = _prefix + "caseTeamRoleUid";
    caseTeamUid = _prefix + "caseTeamUid";
    caseUserKey = _prefix + "caseUserKey";
    considerOtherAddresses = _prefix + "considerOtherAddresses";
    controlGroup = _prefix + "controlGroup";
    costFixed = _prefix + "costFixed";
    costParticipant = _prefix + "costParticipant";
    currencyDate = _prefix + "currencyDate";
    currencyUid = _prefix + "currencyUid";
    dateInDay = _prefix + "dateInDay";
    dateValue = _prefix + "dateValue";
    displayName = _prefix + "displayName";
    documentDescriptor = _prefix + "documentDescriptor";
    evtEnd = _prefix + "evtEnd";
    evtReview = _prefix + "evtReview";
    evtStart = _prefix + "evtStart";
    executionSize = _prefix + "executionSize";
    ignoreCompanyAddress = _prefix + "ignoreCompanyAddress";
    interestUid = _prefix + "interestUid";
    itemResponsibleUserKey = _prefix + "itemResponsibleUserKey";
    key = _prefix + "key";
    messageChannelUid = _prefix + "messageChannelUid";
    netPrice = _prefix + "netPrice";
    outputItemKeyDescriptor = _prefix + "outputItemKeyDescriptor";
    partitionUid = _prefix + "partitionUid";
    primaryProcessId = _prefix + "primaryProcessId";
    productUid = _prefix + "productUid";
    promotionalItemUid = _prefix + "promotionalItemUid";
    recipientWithAddressOnly = _prefix + "recipientWithAddressOnly";
    recurrenceUid = _prefix + "recurrenceUid";
    responsibleAbsoluteRelativeUid = _prefix + "responsibleAbsoluteRelativeUid";
    responsibleAdvisorUid = _prefix + "responsibleAdvisorUid";
    senderEmailAccountKey = _prefix + "senderEmailAccountKey";
    senderEmailAddress = _prefix + "senderEmailAddress";
    senderEmailDisplayName = _prefix + "senderEmailDisplayName";
    statusUid = _prefix + "statusUid";
    subjectUid = _prefix + "subjectUid";
    targetGroupCompanyTypeUid = _prefix + "targetGroupCompanyTypeUid";
    targetGroupRoleUid = _prefix + "targetGroupRoleUid";
    targetGroupTypeUid = _prefix + "targetGroupTypeUid";
    text = _prefix + "text";
    ucCurrencyKey = _prefix + "ucCurrencyKey";
    userKey = _prefix + "userKey";
    versionId = _prefix + "versionId";

    joinActionLanguageAttachments = _prefix + "joinActionLanguageAttachments";
    joinActionLanguages = _prefix + "joinActionLanguages";
    joinActionLists = _prefix + "joinActionLists";
    joinActionReactionLanguages = _prefix + "joinActionReactionLanguages";
    joinActionReactions = _prefix + "joinActionReactions";
    joinActionRecipients = _prefix + "joinActionRecipients";
    joinActionSearchs = _prefix + "joinActionSearchs";
    joinBusinesses = _prefix + "joinBusinesses";
    joinCampaign = _prefix + "joinCampaign";
    joinCasePerson = _prefix + "joinCasePerson";
    joinCaseUser = _prefix + "joinCaseUser";
    joinCases = _prefix + "joinCases";
    joinCommunications = _prefix + "joinCommunications";
    joinItemResponsiblePerson = _prefix + "joinItemResponsiblePerson";
    joinItemResponsibleUser = _prefix + "joinItemResponsibleUser";
    joinPerson = _prefix + "joinPerson";
    joinSenderEmailAccount = _prefix + "joinSenderEmailAccount";
    joinTasks = _prefix + "joinTasks";
    joinUcCurrency = _prefix + "joinUcCurrency";
    joinUcReactions = _prefix + "joinUcReactions";
    joinUser = _prefix + "joinUser";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into query text as its table clause,
   * alias included.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
