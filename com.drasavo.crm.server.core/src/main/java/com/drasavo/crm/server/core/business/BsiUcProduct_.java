package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcProduct</code>
*
*/
public interface BsiUcProduct_ {

  /**
   * attribute table name
   */
  public String TABLE = "BsiUcProduct";
  /**
   * attribute <code>name: image; columnName: IMAGE; mandatory: false; propertyType: byte[]; </code>
   */
  public String image = "image";
  /**
   * attribute <code>name: key; columnName: PRODUCT_UID; mandatory: true; propertyType: com.drasavo.crm.shared.core.configuration.code.Uid; </code>
   */
  public String key = "key";
  /**
   * attribute <code>name: netPrice; columnName: NET_PRICE; mandatory: false; propertyType: java.math.BigDecimal; </code>
   */
  public String netPrice = "netPrice";
  /**
   * attribute <code>name: versionId; columnName: VERSION_ID; mandatory: true; propertyType: long; </code>
   */
  public String versionId = "versionId";
}
