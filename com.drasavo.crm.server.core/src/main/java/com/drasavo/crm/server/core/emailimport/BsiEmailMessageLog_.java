/*
 * Holds the property-name strings of BsiEmailMessageLog: the column constants are the keys its
 * accessors pass to getPropertyImpl and setPropertyImpl, and TABLE is the entity name used in
 * queries.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessageLog_ {

  public static final String TABLE = "BsiEmailMessageLog";
  public static final String emailMessageKey = "emailMessageKey";
  public static final String emailOperationUid = "emailOperationUid";
  public static final String emailRuleUid = "emailRuleUid";
  public static final String evtCreate = "evtCreate";
  public static final String key = "key";
  public static final String manualProcessing = "manualProcessing";
  public static final String textLob = "textLob";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";

  /**
   * Names of the private join mappings, which return null in Java and so are usable only as query
   * join paths.
   */
  public static final String joinEmailMessage = "joinEmailMessage";
  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";

}
