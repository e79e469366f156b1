/*
 * Produces BsiJobRunFile property names qualified by an optional query alias, with toString giving
 * the aliased entity name for concatenation.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobRunFile_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String content;
  public final String evtCreate;
  public final String fileName;
  public final String fileSize;
  public final String jobRunKey;
  public final String key;
  public final String versionId;
  
  public BsiJobRunFile_aliased() {
    this(null);
  }
  
  public BsiJobRunFile_aliased(String alias) {
    // With alias "f", TABLE is "BsiJobRunFile AS f" and content is "f.content"; a null alias
    // leaves ALIAS null and every name unqualified.
    String tablePrefix = (alias != null) ? " AS " + alias : "";
    String attributePrefix = (alias != null) ? alias + "." : "";
    
    this.ALIAS = alias;
    this.TABLE = "BsiJobRunFile" + tablePrefix;
    this.content = attributePrefix + "content";
    this.evtCreate = attributePrefix + "evtCreate";
    this.fileName = attributePrefix + "fileName";
    this.fileSize = attributePrefix + "fileSize";
    this.jobRunKey = attributePrefix + "jobRunKey";
    this.key = attributePrefix + "key";
    this.versionId = attributePrefix + "versionId";
  }
  
  public String toString() {
    return TABLE;
  }
}
