/*
 * Builds the same property names as BsiJobNotification_, optionally qualified by a query alias, so
 * the entity can appear under a chosen alias in a query.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobNotification_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String emailAddress;
  public final String jobKey;
  public final String key;
  public final String logLevelUid;
  public final String phoneNo;
  public final String typeUid;
  public final String versionId;
  public final String joinJob;
  
  public BsiJobNotification_aliased() {
    this(null);
  }
  
  public BsiJobNotification_aliased(String alias) {
    // With alias "n", TABLE becomes "BsiJobNotification AS n" and emailAddress becomes
    // "n.emailAddress"; with a null alias both prefixes are empty and the names stay bare.
    String tablePrefix = (alias != null) ? " AS " + alias : "";
    String attributePrefix = (alias != null) ? alias + "." : "";
    
    this.ALIAS = alias;
    this.TABLE = "BsiJobNotification" + tablePrefix;
    this.emailAddress = attributePrefix + "emailAddress";
    this.jobKey = attributePrefix + "jobKey";
    this.key = attributePrefix + "key";
    this.logLevelUid = attributePrefix + "logLevelUid";
    this.phoneNo = attributePrefix + "phoneNo";
    this.typeUid = attributePrefix + "typeUid";
    this.versionId = attributePrefix + "versionId";
    this.joinJob = attributePrefix + "joinJob";
  }
  
  /**
   * Returning TABLE lets an instance be concatenated directly into a query string.
   */
  public String toString() {
    return TABLE;
  }
}
