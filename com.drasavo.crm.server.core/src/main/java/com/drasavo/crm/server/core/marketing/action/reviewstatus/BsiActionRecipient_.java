/*
 * Holds the property names of BsiActionRecipient as constants for writing queries. The list covers
 * the mapped values, the two parts of the item key and the join paths. TABLE is the entity name
 * used in queries.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

/**
* Metamodel property names for entity BsiActionRecipient.
*/
@SuppressWarnings({"squid:S00115", "squid:S1192", "squid:S00101"})
public interface BsiActionRecipient_ {

  public static final String TABLE = "BsiActionRecipient";

  public static final String actionKey = "actionKey";

  public static final String addressKey = "addressKey";

  public static final String changeUserKey = "changeUserKey";

  public static final String companyKey = "companyKey";

  public static final String evtChange = "evtChange";

  public static final String itemKey = "itemKey";

  // These are dotted paths into the two components of itemKey, so a query can filter on either
  // part alone.
  public static final String itemKey_key0 = "itemKey.key0";

  public static final String itemKey_typeId = "itemKey.typeId";

  public static final String key = "key";

  public static final String personKey = "personKey";

  public static final String quantity = "quantity";

  public static final String roleUid = "roleUid";

  public static final String statusUid = "statusUid";

  public static final String versionId = "versionId";

  // The join names are navigation paths for queries and are separate from the plain key properties
  // above.
  public static final String joinAction = "joinAction";

  public static final String joinActionRecipientHistories = "joinActionRecipientHistories";

  public static final String joinAddress = "joinAddress";

  public static final String joinChangePerson = "joinChangePerson";

  public static final String joinChangeUser = "joinChangeUser";

  public static final String joinCompany = "joinCompany";

  public static final String joinPerson = "joinPerson";
}
