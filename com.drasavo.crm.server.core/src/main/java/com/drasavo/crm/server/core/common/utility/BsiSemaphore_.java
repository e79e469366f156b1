package com.drasavo.crm.server.core.common.utility;

/**
 * metamodel BsiSemaphore
 */
public interface BsiSemaphore_  {

  public static final String TABLE = "BsiSemaphore";

  public static final String evtCreate = "evtCreate";

  public static final String itemKey = "itemKey";

  /**
   * Dotted paths reach the two columns of the composite item key.
   */
  public static final String itemKey_key0 = "itemKey.key0";

  public static final String itemKey_typeId = "itemKey.typeId";

  public static final String userKey = "userKey";

  public static final String versionId = "versionId";

  // join-person: User-Tabelle ist Untermenge von Person-Tabelle
  public static final String joinPerson = "joinPerson";

  // join-user: User-Tabelle ist Untermenge von Person-Tabelle
  public static final String joinUser = "joinUser";

}
