/*
 * Holds the BsiTicket property names as final instance fields, each qualified with an optional
 * alias so a query can refer to the entity under a chosen name. The constructor computes every
 * field from that one alias, so the object does not change after construction. TABLE gives the
 * from-clause expression and toString returns it. The unprefixed names match the constants in
 * BsiTicket_.
 */
package com.drasavo.crm.server.core.ticket;

public class BsiTicket_aliased {
  /**
   * The alias exactly as given, or null when the object was built without one.
   */
  public final String ALIAS;
  /**
   * Entity name followed by " AS " and the alias, ready to use in a from clause.
   */
  public final String TABLE;
  public final String acceptanceCriteria;
  public final String activityKey;
  public final String attachments;
  public final String businessKey;
  public final String changeUserKey;
  public final String classificationUid;
  public final String currencyDate;
  public final String currencyUid;
  public final String deliveryKey;
  public final String descriptionLob;
  public final String displayName;
  public final String evtDelivery;
  public final String evtDue;
  public final String evtEnd;
  public final String evtPhaseStart;
  public final String key;
  public final String maintenance;
  public final String netPrice;
  public final String phaseUid;
  public final String priority;
  public final String priorityBusiness;
  public final String productUid;
  public final String reference;
  public final String referenceTicketKey;
  public final String reportDeliveryKey;
  public final String reportPersonKey;
  public final String responsiblePersonKey;
  public final String showOnWeb;
  public final String sprint;
  public final String storyPoints;
  public final String textLob;
  public final String ticketNo;
  public final String topic;
  public final String ucCurrencyKey;
  public final String versionId;
  public final String workTotal;
  public final String joinActivity;
  public final String joinBusiness;
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinDelivery;
  public final String joinReferenceTicket;
  public final String joinReferencingTickets;
  public final String joinReportDelivery;
  public final String joinReportPerson;
  public final String joinResources;
  public final String joinResponsiblePerson;
  public final String joinTestcaseTickets;
  public final String joinTicketHistories;
  public final String joinTicketLists;
  public final String joinTicketTokens;
  public final String joinUcCurrency;

  /**
   * Without an alias every field equals the matching BsiTicket_ constant and TABLE is just
   * "BsiTicket".
   */
  public BsiTicket_aliased() {
    this(null);
  }

  public BsiTicket_aliased(String alias) {
    // Both prefixes are empty for a null alias; with alias "t", TABLE becomes "BsiTicket AS t" and
    // key becomes "t.key".
    String tableAlias = (alias != null ? " AS " + alias : "");
    // The alias and a dot qualify each property path, in the same way the business lookup uses
    // aliased.displayName on its alias "b".
    String aliasPref = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiTicket" + tableAlias;
    acceptanceCriteria = aliasPref + "acceptanceCriteria";
    activityKey = aliasPref + "activityKey";
    attachments = aliasPref + "attachments";
    businessKey = aliasPref + "businessKey";
    changeUserKey = aliasPref + "changeUserKey";
    classificationUid = aliasPref + "classificationUid";
    currencyDate = aliasPref + "currencyDate";
    currencyUid = aliasPref + "currencyUid";
    deliveryKey = aliasPref + "deliveryKey";
    descriptionLob = aliasPref + "descriptionLob";
    displayName = aliasPref + "displayName";
    evtDelivery = aliasPref + "evtDelivery";
    evtDue = aliasPref + "evtDue";
    evtEnd = aliasPref + "evtEnd";
    evtPhaseStart = aliasPref + "evtPhaseStart";
    key = aliasPref + "key";
    maintenance = aliasPref + "maintenance";
    netPrice = aliasPref + "netPrice";
    phaseUid = aliasPref + "phaseUid";
    priority = aliasPref + "priority";
    priorityBusiness = aliasPref + "priorityBusiness";
    productUid = aliasPref + "productUid";
    reference = aliasPref + "reference";
    referenceTicketKey = aliasPref + "referenceTicketKey";
    reportDeliveryKey = aliasPref + "reportDeliveryKey";
    reportPersonKey = aliasPref + "reportPersonKey";
    responsiblePersonKey = aliasPref + "responsiblePersonKey";
    showOnWeb = aliasPref + "showOnWeb";
    sprint = aliasPref + "sprint";
    storyPoints = aliasPref + "storyPoints";
    textLob = aliasPref + "textLob";
    ticketNo = aliasPref + "ticketNo";
    topic = aliasPref + "topic";
    ucCurrencyKey = aliasPref + "ucCurrencyKey";
    versionId = aliasPref + "versionId";
    workTotal = aliasPref + "workTotal";
    // Association names take the same prefix, so with alias "t" a join path reads
    // "t.joinTicketTokens".
    joinActivity = aliasPref + "joinActivity";
    joinBusiness = aliasPref + "joinBusiness";
    joinChangePerson = aliasPref + "joinChangePerson";
    joinChangeUser = aliasPref + "joinChangeUser";
    joinDelivery = aliasPref + "joinDelivery";
    joinReferenceTicket = aliasPref + "joinReferenceTicket";
    joinReferencingTickets = aliasPref + "joinReferencingTickets";
    joinReportDelivery = aliasPref + "joinReportDelivery";
    joinReportPerson = aliasPref + "joinReportPerson";
    joinResources = aliasPref + "joinResources";
    joinResponsiblePerson = aliasPref + "joinResponsiblePerson";
    joinTestcaseTickets = aliasPref + "joinTestcaseTickets";
    joinTicketHistories = aliasPref + "joinTicketHistories";
    joinTicketLists = aliasPref + "joinTicketLists";
    joinTicketTokens = aliasPref + "joinTicketTokens";
    joinUcCurrency = aliasPref + "joinUcCurrency";
  }

  /**
   * Lets the object be concatenated into query text as its table expression.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
