/*
 * Builds the same BsiJobChange names as BsiJobChange_, but qualified by an optional query alias
 * that is fixed per instance when it is constructed.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobChange_aliased
{
  public final String ALIAS;
  
  public BsiJobChange_aliased()
  {
    this(null);
  }
  
  /**
   * With alias "c", TABLE becomes "BsiJobChange AS c" and each property becomes "c.changeUid" and
   * so on. With null, both prefixes stay empty and the names equal those in BsiJobChange_.
   */
  public BsiJobChange_aliased(String alias)
  {
    String tableAlias = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiJobChange" + tableAlias;
    this.changeUid = columnPrefix + "changeUid"; 
    this.changeUserKey = columnPrefix + "changeUserKey"; 
    this.completeFormdata = columnPrefix + "completeFormdata"; 
    this.evtChange = columnPrefix + "evtChange"; 
    this.formdataSer = columnPrefix + "formdataSer"; 
    this.itemKey = columnPrefix + "itemKey"; 
    this.key = columnPrefix + "key"; 
    this.versionId = columnPrefix + "versionId"; 
    this.joinChangePerson = columnPrefix + "joinChangePerson"; 
    this.joinChangeUser = columnPrefix + "joinChangeUser"; 
    this.joinItem = columnPrefix + "joinItem"; 
  }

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

  /**
   * Returns TABLE so an instance can be concatenated straight into a from clause.
   */
  @Override
  public String toString() 
  {
    return TABLE;
  }  
}
