/*
 * Alias-qualified property names for BsiJobRun, including the three join properties, so a query
 * can refer to a run under a chosen alias.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobRun_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String evtEnd;
  public final String evtStart;
  public final String jobKey;
  public final String jobRunTimeMillis;
  public final String key;
  public final String maxLogLevelUid;
  public final String nodeId;
  public final String typeUid;
  public final String userKey;
  public final String versionId;
  public final String joinJob;
  public final String joinPerson;
  public final String joinUser;
  
  public BsiJobRun_aliased() {
    this(null);
  }
  
  public BsiJobRun_aliased(String alias) {
    // Given alias "r", TABLE becomes "BsiJobRun AS r" and userKey becomes "r.userKey"; the
    // no-argument constructor passes null, which leaves ALIAS null and all names unqualified.
    String tablePrefix = (alias != null) ? " AS " + alias : "";
    String attributePrefix = (alias != null) ? alias + "." : "";
    
    this.ALIAS = alias;
    this.TABLE = "BsiJobRun" + tablePrefix;
    this.evtEnd = attributePrefix + "evtEnd";
    this.evtStart = attributePrefix + "evtStart";
    this.jobKey = attributePrefix + "jobKey";
    this.jobRunTimeMillis = attributePrefix + "jobRunTimeMillis";
    this.key = attributePrefix + "key";
    this.maxLogLevelUid = attributePrefix + "maxLogLevelUid";
    this.nodeId = attributePrefix + "nodeId";
    this.typeUid = attributePrefix + "typeUid";
    this.userKey = attributePrefix + "userKey";
    this.versionId = attributePrefix + "versionId";
    this.joinJob = attributePrefix + "joinJob";
    this.joinPerson = attributePrefix + "joinPerson";
    this.joinUser = attributePrefix + "joinUser";
  }
  
  /**
   * toString yields TABLE, so the object can stand in for the entity clause when concatenated.
   */
  public String toString() {
    return TABLE;
  }
}
