/*
 * Holds string constants that name the BsiTaskChange entity and its mapped properties so queries
 * can refer to them; each value equals a property name used in BsiTaskChange.
 */
package com.drasavo.crm.server.core.task;

public interface BsiTaskChange_ {

  /**
   * Holds the entity name, not the SQL table name BSI_TASK_CHANGE.
   */
  public static final String TABLE = "BsiTaskChange";
  public static final String changeUid = "changeUid";
  public static final String changeUserKey = "changeUserKey";
  public static final String completeFormdata = "completeFormdata";
  public static final String evtChange = "evtChange";
  public static final String formdataSer = "formdataSer";
  public static final String itemKey = "itemKey";
  public static final String key = "key";
  public static final String versionId = "versionId";

  public static final String joinChangePerson = "joinChangePerson";
  public static final String joinChangeUser = "joinChangeUser";
  public static final String joinItem = "joinItem";
}
