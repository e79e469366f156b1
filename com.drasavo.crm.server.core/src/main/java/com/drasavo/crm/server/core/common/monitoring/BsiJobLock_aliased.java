/*
 * Alias-qualified names for BsiJobLock. With alias "l", TABLE reads "BsiJobLock AS l" and jobKey
 * reads "l.jobKey". Without an alias they match BsiJobLock_, and toString returns TABLE for use in
 * a from clause.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobLock_aliased
{
  public final String ALIAS;
  
  public BsiJobLock_aliased()
  {
    this(null);
  }
  
  public BsiJobLock_aliased(String alias)
  {
    String tableAlias = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiJobLock" + tableAlias;
    this.evtNext = columnPrefix + "evtNext"; 
    this.jobKey = columnPrefix + "jobKey"; 
    this.key = columnPrefix + "key"; 
    this.versionId = columnPrefix + "versionId"; 
  }

  public final String TABLE;

  public final String evtNext;
  public final String jobKey;
  public final String key;
  public final String versionId;

  @Override
  public String toString() 
  {
    return TABLE;
  }  
}
