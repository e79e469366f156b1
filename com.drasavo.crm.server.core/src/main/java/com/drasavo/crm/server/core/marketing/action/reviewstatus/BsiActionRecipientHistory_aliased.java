/*
 * Builds the property names of BsiActionRecipientHistory with an optional query alias in front, so
 * several aliased instances can appear in one query. Each field is computed once in the
 * constructor, and toString yields the table clause.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

/**
* Metamodel property names for entity BsiActionRecipientHistory, prefixed with an optional alias.
*/
@SuppressWarnings({"squid:S00115", "squid:S1192", "squid:S00101"})
public class BsiActionRecipientHistory_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionRecipientKey;

  public final String changeUserKey;

  public final String evtChange;

  public final String key;

  public final String statusUid;

  public final String versionId;

  public final String joinActionRecipient;

  public final String joinChangePerson;

  public final String joinChangeUser;

  // With no alias, every name is bare and equals the matching constant in
  // BsiActionRecipientHistory_.
  public BsiActionRecipientHistory_aliased() {
    this(null);
  }

  public BsiActionRecipientHistory_aliased(String alias) {
    // For example, with alias h, TABLE becomes "BsiActionRecipientHistory AS h" and key becomes
    // "h.key".
    final String aliasTable = (alias == null ? "" : " AS " + alias);
    final String aliasField = (alias == null ? "" : alias + ".");

    ALIAS = alias;

    TABLE = "BsiActionRecipientHistory" + aliasTable;

    actionRecipientKey = aliasField + "actionRecipientKey";

    changeUserKey = aliasField + "changeUserKey";

    evtChange = aliasField + "evtChange";

    key = aliasField + "key";

    statusUid = aliasField + "statusUid";

    versionId = aliasField + "versionId";

    joinActionRecipient = aliasField + "joinActionRecipient";

    joinChangePerson = aliasField + "joinChangePerson";

    joinChangeUser = aliasField + "joinChangeUser";
  }

  // Returns the table clause, so an instance can be concatenated straight into query text.
  @Override
  public String toString() {
    return TABLE;
  }
}
