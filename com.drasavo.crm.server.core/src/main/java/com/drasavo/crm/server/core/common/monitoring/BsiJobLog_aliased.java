/*
 * Alias-qualified BsiJobLog names, set once per instance. The no-argument constructor passes null
 * and so yields the bare names of BsiJobLog_.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobLog_aliased
{
  public final String ALIAS;
  
  public BsiJobLog_aliased()
  {
    this(null);
  }
  
  /**
   * For alias "g", TABLE becomes "BsiJobLog AS g" and textLob becomes "g.textLob". toString
   * returns TABLE, so the object can go directly into a from clause.
   */
  public BsiJobLog_aliased(String alias)
  {
    String tableAlias = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiJobLog" + tableAlias;
    this.evtLog = columnPrefix + "evtLog"; 
    this.jobKey = columnPrefix + "jobKey"; 
    this.jobRunKey = columnPrefix + "jobRunKey"; 
    this.key = columnPrefix + "key"; 
    this.logLevelUid = columnPrefix + "logLevelUid"; 
    this.textLob = columnPrefix + "textLob"; 
    this.versionId = columnPrefix + "versionId"; 
    this.joinJob = columnPrefix + "joinJob"; 
  }

  public final String TABLE;

  public final String evtLog;
  public final String jobKey;
  public final String jobRunKey;
  public final String key;
  public final String logLevelUid;
  public final String textLob;
  public final String versionId;
  public final String joinJob;

  @Override
  public String toString() 
  {
    return TABLE;
  }  
}
