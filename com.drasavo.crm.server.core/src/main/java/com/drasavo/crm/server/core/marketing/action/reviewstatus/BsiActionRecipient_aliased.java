/*
 * Builds the property names of BsiActionRecipient with an optional alias prefix, mirroring
 * BsiActionRecipient_ field for field. The constructor computes every name once. A null alias
 * gives bare names, and toString returns the table clause for direct use in query text.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

/**
* Metamodel property names for entity BsiActionRecipient, prefixed with an optional alias.
*/
@SuppressWarnings({"squid:S00115", "squid:S1192", "squid:S00101"})
public class BsiActionRecipient_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String addressKey;

  public final String changeUserKey;

  public final String companyKey;

  public final String evtChange;

  public final String itemKey;

  public final String itemKey_key0;

  public final String itemKey_typeId;

  public final String key;

  public final String personKey;

  public final String quantity;

  public final String roleUid;

  public final String statusUid;

  public final String versionId;

  public final String joinAction;

  public final String joinActionRecipientHistories;

  public final String joinAddress;

  public final String joinChangePerson;

  public final String joinChangeUser;

  public final String joinCompany;

  public final String joinPerson;

  public BsiActionRecipient_aliased() {
    this(null);
  }

  // For example, with alias r, TABLE becomes "BsiActionRecipient AS r" and actionKey becomes
  // "r.actionKey".
  public BsiActionRecipient_aliased(String alias) {
    final String aliasTable = (alias == null ? "" : " AS " + alias);
    final String aliasField = (alias == null ? "" : alias + ".");

    ALIAS = alias;

    TABLE = "BsiActionRecipient" + aliasTable;

    actionKey = aliasField + "actionKey";

    addressKey = aliasField + "addressKey";

    changeUserKey = aliasField + "changeUserKey";

    companyKey = aliasField + "companyKey";

    evtChange = aliasField + "evtChange";

    itemKey = aliasField + "itemKey";

    // The alias prefixes the whole dotted path, so with alias r the item parts read r.itemKey.key0
    // and r.itemKey.typeId.
    itemKey_key0 = aliasField + "itemKey.key0";

    itemKey_typeId = aliasField + "itemKey.typeId";

    key = aliasField + "key";

    personKey = aliasField + "personKey";

    quantity = aliasField + "quantity";

    roleUid = aliasField + "roleUid";

    statusUid = aliasField + "statusUid";

    versionId = aliasField + "versionId";

    joinAction = aliasField + "joinAction";

    joinActionRecipientHistories = aliasField + "joinActionRecipientHistories";

    joinAddress = aliasField + "joinAddress";

    joinChangePerson = aliasField + "joinChangePerson";

    joinChangeUser = aliasField + "joinChangeUser";

    joinCompany = aliasField + "joinCompany";

    joinPerson = aliasField + "joinPerson";
  }

  // Returns the table clause, so an instance can be placed straight into a FROM part.
  @Override
  public String toString() {
    return TABLE;
  }
}
