/*
 * Collects the property names of the BsiBusiness entity as constants, so query text and finders
 * can name attributes without scattered string literals. Plain attribute names and dotted paths
 * into customerKey are listed alphabetically, followed by the join* names used to walk from a
 * business to related entities. Each constant's value is the identifier itself, so a rename of an
 * entity property needs the matching constant changed as well.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute name constants of {@link BsiBusiness}.
 *
 * @see com.drasavo.crm.server.core.business.BsiBusiness
 */
public interface BsiBusiness_ {

  /**
   * TABLE is the bare entity name for from clauses. Unlike the aliased classes in this package, it
   * carries no AS clause.
   */
  public static final String TABLE = "BsiBusiness";

  public static final String actionKey = "actionKey";
  /**
   * Each of the two manager user keys has both a Person and a User join name below, just as
   * BsiBusinessStatus offers both joins for its one user column.
   */
  public static final String businessManagerUserKey = "businessManagerUserKey";
  public static final String businessNo = "businessNo";
  public static final String currencyDate = "currencyDate";
  public static final String currencyUid = "currencyUid";
  public static final String customerKey = "customerKey";
  /**
   * These two reach into the customerKey value by dotted path, using the same key0 and typeId form
   * that the aliased role view uses for its own keys.
   */
  public static final String customerKey_key0 = "customerKey.key0";
  public static final String customerKey_typeId = "customerKey.typeId";
  public static final String displayName = "displayName";
  public static final String evtEnd = "evtEnd";
  public static final String evtFollowup = "evtFollowup";
  public static final String evtStart = "evtStart";
  public static final String key = "key";
  public static final String launchProbabilityUid = "launchProbabilityUid";
  public static final String lostUid = "lostUid";
  public static final String netPrice = "netPrice";
  public static final String partitionUid = "partitionUid";
  public static final String priceUid = "priceUid";
  public static final String rootTicketClassificationUid = "rootTicketClassificationUid";
  public static final String rootTicketPhaseUid = "rootTicketPhaseUid";
  public static final String salesManagerUserKey = "salesManagerUserKey";
  public static final String statusUid = "statusUid";
  public static final String tax = "tax";
  public static final String textLob = "textLob";
  public static final String textLostLob = "textLostLob";
  public static final String typeUid = "typeUid";
  public static final String ucCurrencyKey = "ucCurrencyKey";
  public static final String variantBusinessKey = "variantBusinessKey";
  public static final String versionId = "versionId";
  public static final String winProbabilityUid = "winProbabilityUid";

  /**
   * The join* constants name the join properties of BsiBusiness for use as paths in query text.
   */
  public static final String joinAction = "joinAction";
  public static final String joinBusinessChanges = "joinBusinessChanges";
  public static final String joinBusinessCompanies = "joinBusinessCompanies";
  public static final String joinBusinessLists = "joinBusinessLists";
  public static final String joinBusinessManagerPerson = "joinBusinessManagerPerson";
  public static final String joinBusinessManagerUser = "joinBusinessManagerUser";
  public static final String joinBusinessPersons = "joinBusinessPersons";
  public static final String joinBusinessPhases = "joinBusinessPhases";
  public static final String joinBusinessProducts = "joinBusinessProducts";
  /**
   * joinBusinessStatuses and joinBusinessTokens are plural, while BsiBusinessStatus and
   * BsiBusinessToken in this package each join back to a single BsiBusiness, through BUSINESS_NR
   * and ITEM_NR respectively.
   */
  public static final String joinBusinessStatuses = "joinBusinessStatuses";
  public static final String joinBusinessTokens = "joinBusinessTokens";
  public static final String joinCapturePlanCategories = "joinCapturePlanCategories";
  public static final String joinCapturePlanEvaluations = "joinCapturePlanEvaluations";
  public static final String joinCapturePlanInfluences = "joinCapturePlanInfluences";
  public static final String joinCapturePlanRedFlags = "joinCapturePlanRedFlags";
  public static final String joinCommunications = "joinCommunications";
  public static final String joinCompany = "joinCompany";
  public static final String joinDeliveries = "joinDeliveries";
  public static final String joinInstalledBases = "joinInstalledBases";
  public static final String joinPayments = "joinPayments";
  public static final String joinPerson = "joinPerson";
  public static final String joinPortfolioBusinesses = "joinPortfolioBusinesses";
  public static final String joinProjectActivities = "joinProjectActivities";
  public static final String joinSalesManagerPerson = "joinSalesManagerPerson";
  public static final String joinSalesManagerUser = "joinSalesManagerUser";
  public static final String joinServiceLines = "joinServiceLines";
  public static final String joinTasks = "joinTasks";
  public static final String joinTestcases = "joinTestcases";
  public static final String joinTestcycles = "joinTestcycles";
  public static final String joinTickets = "joinTickets";
  public static final String joinUcCurrency = "joinUcCurrency";
  public static final String joinVariantBusiness = "joinVariantBusiness";

}
