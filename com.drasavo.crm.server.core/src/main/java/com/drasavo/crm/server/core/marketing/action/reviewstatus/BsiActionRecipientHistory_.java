/*
 * Holds the property names of BsiActionRecipientHistory as constants, so queries can name entity
 * properties without repeating string literals.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

/**
* Metamodel property names for entity BsiActionRecipientHistory.
*/
@SuppressWarnings({"squid:S00115", "squid:S1192", "squid:S00101"})
public interface BsiActionRecipientHistory_ {

  // TABLE holds the entity name used in queries, which differs from the database table name
  // BSI_ACTION_RECIPIENT_HISTORY.
  public static final String TABLE = "BsiActionRecipientHistory";

  public static final String actionRecipientKey = "actionRecipientKey";

  public static final String changeUserKey = "changeUserKey";

  public static final String evtChange = "evtChange";

  public static final String key = "key";

  public static final String statusUid = "statusUid";

  public static final String versionId = "versionId";

  // The join names match the private read-only join properties of the entity.
  public static final String joinActionRecipient = "joinActionRecipient";

  public static final String joinChangePerson = "joinChangePerson";

  public static final String joinChangeUser = "joinChangeUser";
}
