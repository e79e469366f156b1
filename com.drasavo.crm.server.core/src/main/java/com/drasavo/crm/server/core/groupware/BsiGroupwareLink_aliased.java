/*
 * Instance version of the BsiGroupwareLink_ names for queries that give the entity an alias. Every
 * field is fixed in the constructor from the same alias.
 */
package com.drasavo.crm.server.core.groupware;

public class BsiGroupwareLink_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String accountName;
  public final String accountNo;
  public final String displayName;
  public final String interfaceUid;
  public final String itemNo;
  public final String itemTypeUid;
  public final String key;
  public final String sortcode;
  public final String subscribed;
  public final String userKey;
  public final String versionId;
  public final String joinPerson;
  public final String joinUser;

  /**
   * Default constructor without any aliases
   */
  public BsiGroupwareLink_aliased() {
    this(null);
  }

  /**
   * Constructor for aliasing: `BsiGroupwareLink` AS `ALIAS`
   */

  public BsiGroupwareLink_aliased(String alias) {
    // For alias "g", TABLE becomes "BsiGroupwareLink AS g" and accountName becomes
    // "g.accountName". With a null alias both are the plain names.
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;

    TABLE = "BsiGroupwareLink" + tableSuffix;
    accountName = attributePrefix + "accountName";
    accountNo = attributePrefix + "accountNo";
    displayName = attributePrefix + "displayName";
    interfaceUid = attributePrefix + "interfaceUid";
    itemNo = attributePrefix + "itemNo";
    itemTypeUid = attributePrefix + "itemTypeUid";
    key = attributePrefix + "key";
    sortcode = attributePrefix + "sortcode";
    subscribed = attributePrefix + "subscribed";
    userKey = attributePrefix + "userKey";
    versionId = attributePrefix + "versionId";
    joinPerson = attributePrefix + "joinPerson";
    joinUser = attributePrefix + "joinUser";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a query string as its FROM
   * entry, alias included.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
