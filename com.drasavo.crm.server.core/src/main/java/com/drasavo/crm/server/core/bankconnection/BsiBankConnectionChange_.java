/*
 * Holds the entity name and property names of BsiBankConnectionChange as string constants for QL
 * queries; each value must match the name used with getPropertyImpl or the join getter it refers
 * to.
 */
package com.drasavo.crm.server.core.bankconnection;

@SuppressWarnings("all")
public interface BsiBankConnectionChange_ {

  /**
   * This is the entity name used in QL from clauses, not the database table name.
   */
  String TABLE = "BsiBankConnectionChange";

  String changeUid = "changeUid";

  String changeUserKey = "changeUserKey";

  String completeFormdata = "completeFormdata";

  String evtChange = "evtChange";

  String formdataSer = "formdataSer";

  String itemKey = "itemKey";

  String key = "key";

  String versionId = "versionId";

  String joinChangePerson = "joinChangePerson";

  String joinChangeUser = "joinChangeUser";

  String joinItem = "joinItem";
}
