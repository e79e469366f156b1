package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcBusinessStatus</code>
*
*/
public class BsiUcBusinessStatus_aliased {

  /**
   * the default database alias if provided, see constructor
   */
  public final String ALIAS;
  /**
   * attribute table name
   */
  public final String TABLE;
  /**
   * attribute <code>name: key; columnName: BUSINESS_STATUS_UID; mandatory: true; propertyType: com.drasavo.crm.shared.core.configuration.code.Uid; </code>
   */
  public final String key;
  /**
   * attribute <code>name: primaryProcessId; columnName: PRIMARY_PROCESS_ID; mandatory: false; propertyType: java.lang.String; propertyLength: 60; </code>
   */
  public final String primaryProcessId;
  /**
   * attribute <code>name: versionId; columnName: VERSION_ID; mandatory: true; propertyType: long; </code>
   */
  public final String versionId;

  public BsiUcBusinessStatus_aliased() {
    // A null alias yields unqualified names, the same as the constants in BsiUcBusinessStatus_.
    this(null);
  }

  public BsiUcBusinessStatus_aliased(String alias) {
    // With alias "s" the table becomes "BsiUcBusinessStatus AS s" and each attribute "s.key"; with
    // null there is no suffix and no prefix.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");

    this.ALIAS = alias;

    // toString returns this value, so the instance can be concatenated straight into a query
    // string.
    this.TABLE = "BsiUcBusinessStatus" + tableAlias;
    this.key = attributePrefix + "key";
    this.primaryProcessId = attributePrefix + "primaryProcessId";
    this.versionId = attributePrefix + "versionId";
  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
