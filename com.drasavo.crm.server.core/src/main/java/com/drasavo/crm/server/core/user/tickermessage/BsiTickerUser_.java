/*
 * Holds the table name and property-name strings of the ticker-user entity for building queries.
 * joinPerson and joinUser name its two read-only join mappings.
 */
package com.drasavo.crm.server.core.user.tickermessage;

public interface BsiTickerUser_ {
  public static final String TABLE = "BsiTickerUser";
  public static final String compositeKey = "compositeKey";
  public static final String evtConfirm = "evtConfirm";
  public static final String evtRead = "evtRead";
  public static final String evtSend = "evtSend";
  public static final String tickerKey = "tickerKey";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";

  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";
}
