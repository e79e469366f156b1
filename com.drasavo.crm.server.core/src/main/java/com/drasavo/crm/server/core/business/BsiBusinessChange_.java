/*
 * Names the entity and its properties as string constants. The entity class passes them as keys to
 * its property store, and query builders use them as table and column names.
 */
package com.drasavo.crm.server.core.business;

public interface BsiBusinessChange_ {
  // table name
  static final String TABLE = "BsiBusinessChange";
    
  // attributes (property names)
  static final String changeUid = "changeUid";
  static final String changeUserKey = "changeUserKey";
  static final String completeFormdata = "completeFormdata";
  static final String evtChange = "evtChange";
  static final String formdataSer = "formdataSer";
  static final String itemKey = "itemKey";
  static final String key = "key";
  static final String versionId = "versionId";
  
  // to one joins (only queryable)
  static final String joinChangePerson = "joinChangePerson";
  static final String joinChangeUser = "joinChangeUser";
  static final String joinItem = "joinItem";
}
