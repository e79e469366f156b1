package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcBusinessStatus</code>
*
*/
public interface BsiUcBusinessStatus_ {

  /**
   * attribute table name
   */
  public String TABLE = "BsiUcBusinessStatus";
  /**
   * attribute <code>name: key; columnName: BUSINESS_STATUS_UID; mandatory: true; propertyType: com.drasavo.crm.shared.core.configuration.code.Uid; </code>
   */
  public String key = "key";
  /**
   * attribute <code>name: primaryProcessId; columnName: PRIMARY_PROCESS_ID; mandatory: false; propertyType: java.lang.String; propertyLength: 60; </code>
   */
  public String primaryProcessId = "primaryProcessId";
  /**
   * attribute <code>name: versionId; columnName: VERSION_ID; mandatory: true; propertyType: long; </code>
   */
  public String versionId = "versionId";
}
