/*
 * Lists the BsiTicket entity name and its property names as string constants for building queries,
 * with BsiTicket_aliased offering the same names behind an alias prefix. The names starting with
 * join follow the same form as the joinItem association of BsiTicketToken.
 */
package com.drasavo.crm.server.core.ticket;

public interface BsiTicket_ {
  /**
   * Holds the entity name in the form BsiTicketToken.find passes to its from clause, not a
   * database table name.
   */
  String TABLE = "BsiTicket";
  /**
   * Each value must equal the entity's property name exactly, since queries use the text itself as
   * the property path.
   */
  String acceptanceCriteria = "acceptanceCriteria";
  String activityKey = "activityKey";
  String attachments = "attachments";
  String businessKey = "businessKey";
  String changeUserKey = "changeUserKey";
  String classificationUid = "classificationUid";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String deliveryKey = "deliveryKey";
  String descriptionLob = "descriptionLob";
  String displayName = "displayName";
  String evtDelivery = "evtDelivery";
  String evtDue = "evtDue";
  String evtEnd = "evtEnd";
  String evtPhaseStart = "evtPhaseStart";
  String key = "key";
  String maintenance = "maintenance";
  String netPrice = "netPrice";
  String phaseUid = "phaseUid";
  String priority = "priority";
  String priorityBusiness = "priorityBusiness";
  String productUid = "productUid";
  String reference = "reference";
  String referenceTicketKey = "referenceTicketKey";
  String reportDeliveryKey = "reportDeliveryKey";
  String reportPersonKey = "reportPersonKey";
  String responsiblePersonKey = "responsiblePersonKey";
  String showOnWeb = "showOnWeb";
  String sprint = "sprint";
  String storyPoints = "storyPoints";
  String textLob = "textLob";
  String ticketNo = "ticketNo";
  String topic = "topic";
  String ucCurrencyKey = "ucCurrencyKey";
  String versionId = "versionId";
  String workTotal = "workTotal";
  String joinActivity = "joinActivity";
  String joinBusiness = "joinBusiness";
  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
  String joinDelivery = "joinDelivery";
  String joinReferenceTicket = "joinReferenceTicket";
  String joinReferencingTickets = "joinReferencingTickets";
  String joinReportDelivery = "joinReportDelivery";
  String joinReportPerson = "joinReportPerson";
  String joinResources = "joinResources";
  String joinResponsiblePerson = "joinResponsiblePerson";
  String joinTestcaseTickets = "joinTestcaseTickets";
  String joinTicketHistories = "joinTicketHistories";
  String joinTicketLists = "joinTicketLists";
  String joinTicketTokens = "joinTicketTokens";
  String joinUcCurrency = "joinUcCurrency";
}
