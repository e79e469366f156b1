/*
 * Constant property and entity names of BsiGroupwareLink for writing JPA queries without repeating
 * string literals.
 */
package com.drasavo.crm.server.core.groupware;

/**
 * JPA marker interface for class: BsiGroupwareLink
 */

public interface BsiGroupwareLink_ {

  /**
   * TABLE holds the entity name, not the database table name BSI_GROUPWARE_LINK, because queries
   * refer to the entity.
   */
  public static final String TABLE = "BsiGroupwareLink";

  public static final String accountName = "accountName";
  public static final String accountNo = "accountNo";
  public static final String displayName = "displayName";
  public static final String interfaceUid = "interfaceUid";
  public static final String itemNo = "itemNo";
  public static final String itemTypeUid = "itemTypeUid";
  public static final String key = "key";
  public static final String sortcode = "sortcode";
  public static final String subscribed = "subscribed";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";
  /**
   * joinPerson and joinUser name the read-only join mappings, so queries can navigate from a link
   * to its person or user.
   */
  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";
}
