/*
 * Holds the table name and property-name strings of the ticker entity. recipientKey_key0 and
 * recipientKey_typeId address the two parts of the composite recipient key, matching its
 * ColumnPropertyNames.
 */
package com.drasavo.crm.server.core.user.tickermessage;

public interface BsiTicker_ {
  public static final String TABLE = "BsiTicker";
  public static final String confirmationNeeded = "confirmationNeeded";
  public static final String createUserKey = "createUserKey";
  public static final String evtValidUntil = "evtValidUntil";
  public static final String key = "key";
  public static final String recipientKey = "recipientKey";
  public static final String recipientKey_key0 = "recipientKey.key0";
  public static final String recipientKey_typeId = "recipientKey.typeId";
  public static final String textLob = "textLob";
  public static final String title = "title";
  public static final String versionId = "versionId";

  public static final String joinCreatePerson = "joinCreatePerson";
  public static final String joinCreateUser = "joinCreateUser";
}
