/*
 * Holds the query-text names of the BsiTaskChange entity, its properties and its joins, qualified
 * by an optional alias so a query can refer to an aliased copy of the entity. Every field is final
 * and set once in the constructor, and toString returns the FROM-clause form.
 */
package com.drasavo.crm.server.core.task;

public class BsiTaskChange_aliased {
  
  public final String ALIAS;
  public final String TABLE;
   
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;
  
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;
  
  public BsiTaskChange_aliased() {
    this(null);
  }
  
  public BsiTaskChange_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiTaskChange AS c" and changeUid becomes "c.changeUid"; with
    // null, both suffix and prefix are empty and every name stays unqualified.
    String tableSuffix = (alias != null ? " AS "+alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    
    this.ALIAS = alias;
    this.TABLE = "BsiTaskChange" + tableSuffix;
   
    this.changeUid = attributePrefix + "changeUid";
    this.changeUserKey = attributePrefix + "changeUserKey";
    this.completeFormdata = attributePrefix + "completeFormdata";
    this.evtChange = attributePrefix + "evtChange";
    this.formdataSer = attributePrefix + "formdataSer";
    this.itemKey = attributePrefix + "itemKey";
    this.key = attributePrefix + "key";
    this.versionId = attributePrefix + "versionId";
    
    this.joinChangePerson = attributePrefix + "joinChangePerson";
    this.joinChangeUser = attributePrefix + "joinChangeUser";
    this.joinItem = attributePrefix + "joinItem";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
