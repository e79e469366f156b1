/*
 * Holds the query-text names of the BsiTask entity, its properties and its joins, qualified by an
 * optional alias so that one query can use several aliased copies of the entity. All fields are
 * final and set once in the constructor. toString returns TABLE, so an instance can be
 * concatenated straight into the FROM part of query text.
 */
package com.drasavo.crm.server.core.task;

public class BsiTask_aliased {
  
  public final String ALIAS;
  public final String TABLE;
   
  public final String actionKey;
  public final String businessKey;
  public final String companyKey;
  public final String createUserKey;
  public final String displayName;
  public final String evtChange;
  public final String evtEnd;
  public final String evtPlanned;
  public final String key;
  public final String partitionUid;
  public final String personKey;
  public final String priority;
  public final String redFlagKey;
  public final String responsibleUserKey;
  public final String textLob;
  public final String versionId;
  
  public final String joinAction;
  public final String joinBusiness;
  public final String joinCompany;
  public final String joinCreatePerson;
  public final String joinCreateUser;
  public final String joinPerson;
  public final String joinResponsiblePerson;
  public final String joinResponsibleUser;
  public final String joinTaskChanges;
  public final String joinTaskLists;
  public final String joinTaskTokens;
  
  /**
   * With no alias, every field holds the bare name, the same strings as BsiTask_.
   */
  public BsiTask_aliased() {
    this(null);
  }
  
  public BsiTask_aliased(String alias) {
    // Alias "t" gives TABLE "BsiTask AS t", key "t.key" and joinTaskLists "t.joinTaskLists"; ALIAS
    // keeps the raw alias, which is null when none is given.
    String tableSuffix = (alias != null ? " AS "+alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    
    this.ALIAS = alias;
    this.TABLE = "BsiTask" + tableSuffix;
   
    this.actionKey = attributePrefix + "actionKey";
    this.businessKey = attributePrefix + "businessKey";
    this.companyKey = attributePrefix + "companyKey";
    this.createUserKey = attributePrefix + "createUserKey";
    this.displayName = attributePrefix + "displayName";
    this.evtChange = attributePrefix + "evtChange";
    this.evtEnd = attributePrefix + "evtEnd";
    this.evtPlanned = attributePrefix + "evtPlanned";
    this.key = attributePrefix + "key";
    this.partitionUid = attributePrefix + "partitionUid";
    this.personKey = attributePrefix + "personKey";
    this.priority = attributePrefix + "priority";
    this.redFlagKey = attributePrefix + "redFlagKey";
    this.responsibleUserKey = attributePrefix + "responsibleUserKey";
    this.textLob = attributePrefix + "textLob";
    this.versionId = attributePrefix + "versionId";
    
    this.joinAction = attributePrefix + "joinAction";
    this.joinBusiness = attributePrefix + "joinBusiness";
    this.joinCompany = attributePrefix + "joinCompany";
    this.joinCreatePerson = attributePrefix + "joinCreatePerson";
    this.joinCreateUser = attributePrefix + "joinCreateUser";
    this.joinPerson = attributePrefix + "joinPerson";
    this.joinResponsiblePerson = attributePrefix + "joinResponsiblePerson";
    this.joinResponsibleUser = attributePrefix + "joinResponsibleUser";
    this.joinTaskChanges = attributePrefix + "joinTaskChanges";
    this.joinTaskLists = attributePrefix + "joinTaskLists";
    this.joinTaskTokens = attributePrefix + "joinTaskTokens";
    
  }
  
  /**
   * Returns TABLE, for example "BsiTask AS t", so string concatenation yields the FROM form while
   * the property fields supply the matching qualified names.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
