/*
 * Alias-qualified form of the BsiTicketHistory_ names, fixed at construction. With alias "h",
 * TABLE becomes "BsiTicketHistory AS h" and each property becomes "h.evtStart" and so on; with no
 * alias the bare names are kept. toString returns TABLE, so an instance can be concatenated
 * straight into a from clause.
 */
package com.drasavo.crm.server.core.ticket;

public class BsiTicketHistory_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String changeUserKey;
  public final String classificationUid;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String netPrice;
  public final String phaseUid;
  public final String priority;
  public final String responsiblePersonKey;
  public final String sprint;
  public final String storyPoints;
  public final String textLob;
  public final String ticketKey;
  public final String versionId;
  public final String workTotal;

  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinResponsiblePerson;
  public final String joinTicket;

  public BsiTicketHistory_aliased() {
    this(null);
  }

  public BsiTicketHistory_aliased(String alias) {
    // Only null selects the unaliased form; an empty alias still produces a trailing " AS " on
    // TABLE and a leading dot on every property.
    String ALIAS_SUFFIX = (alias != null ? " AS " + alias : "");
    String PREFIX = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiTicketHistory" + ALIAS_SUFFIX;

    changeUserKey = PREFIX + "changeUserKey";
    classificationUid = PREFIX + "classificationUid";
    evtEnd = PREFIX + "evtEnd";
    evtStart = PREFIX + "evtStart";
    key = PREFIX + "key";
    netPrice = PREFIX + "netPrice";
    phaseUid = PREFIX + "phaseUid";
    priority = PREFIX + "priority";
    responsiblePersonKey = PREFIX + "responsiblePersonKey";
    sprint = PREFIX + "sprint";
    storyPoints = PREFIX + "storyPoints";
    textLob = PREFIX + "textLob";
    ticketKey = PREFIX + "ticketKey";
    versionId = PREFIX + "versionId";
    workTotal = PREFIX + "workTotal";

    joinChangePerson = PREFIX + "joinChangePerson";
    joinChangeUser = PREFIX + "joinChangeUser";
    joinResponsiblePerson = PREFIX + "joinResponsiblePerson";
    joinTicket = PREFIX + "joinTicket";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
