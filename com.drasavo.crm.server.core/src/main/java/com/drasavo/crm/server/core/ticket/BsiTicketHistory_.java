/*
 * Property-name constants for BsiTicketHistory queries. TABLE is the entity name, and each other
 * value must equal the slot name its getter uses, including the four query-only join associations.
 */
package com.drasavo.crm.server.core.ticket;

public interface BsiTicketHistory_ {
  String TABLE = "BsiTicketHistory";

  String changeUserKey = "changeUserKey";
  String classificationUid = "classificationUid";
  String evtEnd = "evtEnd";
  String evtStart = "evtStart";
  String key = "key";
  String netPrice = "netPrice";
  String phaseUid = "phaseUid";
  String priority = "priority";
  String responsiblePersonKey = "responsiblePersonKey";
  String sprint = "sprint";
  String storyPoints = "storyPoints";
  String textLob = "textLob";
  String ticketKey = "ticketKey";
  String versionId = "versionId";
  String workTotal = "workTotal";

  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
  String joinResponsiblePerson = "joinResponsiblePerson";
  String joinTicket = "joinTicket";
}
