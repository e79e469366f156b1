/*
 * Builds the query-text names of the BsiBusiness entity and its properties for one optional alias,
 * so aliased queries can be written without hand-concatenating strings. The constructor works out
 * a table string and a column prefix once and derives every public field from them. All fields are
 * final, so an instance never changes after construction. Plain properties and join* names are
 * prefixed the same way, and toString yields the table string, so one instance can supply both the
 * FROM part and the property paths of a query.
 */
package com.drasavo.crm.server.core.business;

public class BsiBusiness_aliased {

  /**
   * The alias exactly as passed in, or null for the unaliased form.
   */
  public final String ALIAS;
  /**
   * Entity name plus the alias clause, e.g. "BsiBusiness AS b"; toString returns this same value.
   */
  public final String TABLE;
  public final String actionKey;
  public final String businessManagerUserKey;
  public final String businessNo;
  public final String currencyDate;
  public final String currencyUid;
  public final String customerKey;
  /**
   * The two customerKey_* fields name dotted sub-paths below customerKey, so with alias b they
   * become "b.customerKey.key0" and "b.customerKey.typeId".
   */
  public final String customerKey_key0;
  public final String customerKey_typeId;
  public final String displayName;
  public final String evtEnd;
  public final String evtFollowup;
  public final String evtStart;
  public final String key;
  public final String launchProbabilityUid;
  public final String lostUid;
  public final String netPrice;
  public final String partitionUid;
  public final String priceUid;
  public final String rootTicketClassificationUid;
  public final String rootTicketPhaseUid;
  public final String salesManagerUserKey;
  public final String statusUid;
  public final String tax;
  public final String textLob;
  public final String textLostLob;
  public final String typeUid;
  public final String ucCurrencyKey;
  public final String variantBusinessKey;
  public final String versionId;
  public final String winProbabilityUid;
  /**
   * The join* fields get the same prefix as the plain properties, so with alias b joinCompany
   * becomes "b.joinCompany"; without an alias it is the bare name "joinCompany".
   */
  public final String joinAction;
  public final String joinBusinessChanges;
  public final String joinBusinessCompanies;
  public final String joinBusinessLists;
  public final String joinBusinessManagerPerson;
  public final String joinBusinessManagerUser;
  public final String joinBusinessPersons;
  public final String joinBusinessPhases;
  public final String joinBusinessProducts;
  public final String joinBusinessStatuses;
  public final String joinBusinessTokens;
  public final String joinCapturePlanCategories;
  public final String joinCapturePlanEvaluations;
  public final String joinCapturePlanInfluences;
  public final String joinCapturePlanRedFlags;
  public final String joinCommunications;
  public final String joinCompany;
  public final String joinDeliveries;
  public final String joinInstalledBases;
  public final String joinPayments;
  public final String joinPerson;
  public final String joinPortfolioBusinesses;
  public final String joinProjectActivities;
  public final String joinSalesManagerPerson;
  public final String joinSalesManagerUser;
  public final String joinServiceLines;
  public final String joinTasks;
  public final String joinTestcases;
  public final String joinTestcycles;
  public final String joinTickets;
  public final String joinUcCurrency;
  public final String joinVariantBusiness;

  /**
   * Unaliased form: TABLE is just "BsiBusiness" and every field is the bare property name.
   */
  public BsiBusiness_aliased() {
    this(null);
  }

  public BsiBusiness_aliased(String tableAlias) {
    String DOT = ".";
    String AS = " AS ";

    String tableName = "BsiBusiness";
    // Only a null alias drops the AS clause; alias "b" gives "BsiBusiness AS b", null gives
    // "BsiBusiness".
    String tableNameString = tableName + (tableAlias != null ? (AS + tableAlias) : "");
    // The prefix has to agree with the alias in TABLE so that property paths resolve against it:
    // "b" yields "b." and thus "b.businessNo", while null yields "" and plain "businessNo".
    String columnPrefix = (tableAlias != null ? tableAlias + DOT : "");

    this.ALIAS = tableAlias;
    this.TABLE = tableNameString;
    // Each assignment appends a literal property name to the prefix; nothing here checks these
    // literals against the entity, so a renamed property needs its string changed here too.
    this.actionKey = columnPrefix + "actionKey";
    this.businessManagerUserKey = columnPrefix + "businessManagerUserKey";
    this.businessNo = columnPrefix + "businessNo";
    this.currencyDate = columnPrefix + "currencyDate";
    this.currencyUid = columnPrefix + "currencyUid";
    this.customerKey = columnPrefix + "customerKey";
    // The dot inside the literal is kept as is, so the prefix is added only in front of the whole
    // path and never before key0.
    this.customerKey_key0 = columnPrefix + "customerKey.key0";
    this.customerKey_typeId = columnPrefix + "customerKey.typeId";
    this.displayName = columnPrefix + "displayName";
    this.evtEnd = columnPrefix + "evtEnd";
    this.evtFollowup = columnPrefix + "evtFollowup";
    this.evtStart = columnPrefix + "evtStart";
    this.key = columnPrefix + "key";
    this.launchProbabilityUid = columnPrefix + "launchProbabilityUid";
    this.lostUid = columnPrefix + "lostUid";
    this.netPrice = columnPrefix + "netPrice";
    this.partitionUid = columnPrefix + "partitionUid";
    this.priceUid = columnPrefix + "priceUid";
    this.rootTicketClassificationUid = columnPrefix + "rootTicketClassificationUid";
    this.rootTicketPhaseUid = columnPrefix + "rootTicketPhaseUid";
    this.salesManagerUserKey = columnPrefix + "salesManagerUserKey";
    this.statusUid = columnPrefix + "statusUid";
    this.tax = columnPrefix + "tax";
    this.textLob = columnPrefix + "textLob";
    this.textLostLob = columnPrefix + "textLostLob";
    this.typeUid = columnPrefix + "typeUid";
    this.ucCurrencyKey = columnPrefix + "ucCurrencyKey";
    this.variantBusinessKey = columnPrefix + "variantBusinessKey";
    this.versionId = columnPrefix + "versionId";
    this.winProbabilityUid = columnPrefix + "winProbabilityUid";
    // From here on the association names follow, built by the same prefix rule as the columns
    // above.
    this.joinAction = columnPrefix + "joinAction";
    this.joinBusinessChanges = columnPrefix + "joinBusinessChanges";
    this.joinBusinessCompanies = columnPrefix + "joinBusinessCompanies";
    this.joinBusinessLists = columnPrefix + "joinBusinessLists";
    this.joinBusinessManagerPerson = columnPrefix + "joinBusinessManagerPerson";
    this.joinBusinessManagerUser = columnPrefix + "joinBusinessManagerUser";
    this.joinBusinessPersons = columnPrefix + "joinBusinessPersons";
    this.joinBusinessPhases = columnPrefix + "joinBusinessPhases";
    this.joinBusinessProducts = columnPrefix + "joinBusinessProducts";
    this.joinBusinessStatuses = columnPrefix + "joinBusinessStatuses";
    this.joinBusinessTokens = columnPrefix + "joinBusinessTokens";
    this.joinCapturePlanCategories = columnPrefix + "joinCapturePlanCategories";
    this.joinCapturePlanEvaluations = columnPrefix + "joinCapturePlanEvaluations";
    this.joinCapturePlanInfluences = columnPrefix + "joinCapturePlanInfluences";
    this.joinCapturePlanRedFlags = columnPrefix + "joinCapturePlanRedFlags";
    this.joinCommunications = columnPrefix + "joinCommunications";
    this.joinCompany = columnPrefix + "joinCompany";
    this.joinDeliveries = columnPrefix + "joinDeliveries";
    this.joinInstalledBases = columnPrefix + "joinInstalledBases";
    this.joinPayments = columnPrefix + "joinPayments";
    this.joinPerson = columnPrefix + "joinPerson";
    this.joinPortfolioBusinesses = columnPrefix + "joinPortfolioBusinesses";
    this.joinProjectActivities = columnPrefix + "joinProjectActivities";
    this.joinSalesManagerPerson = columnPrefix + "joinSalesManagerPerson";
    this.joinSalesManagerUser = columnPrefix + "joinSalesManagerUser";
    this.joinServiceLines = columnPrefix + "joinServiceLines";
    this.joinTasks = columnPrefix + "joinTasks";
    this.joinTestcases = columnPrefix + "joinTestcases";
    this.joinTestcycles = columnPrefix + "joinTestcycles";
    this.joinTickets = columnPrefix + "joinTickets";
    this.joinUcCurrency = columnPrefix + "joinUcCurrency";
    this.joinVariantBusiness = columnPrefix + "joinVariantBusiness";
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into query text: "FROM " + new
    // BsiBusiness_aliased("b") reads "FROM BsiBusiness AS b".
    return TABLE;
  }
}
