package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcProduct</code>
*
*/
public class BsiUcProduct_aliased {

  /**
   * the default database alias if provided, see constructor
   */
  public final String ALIAS;
  /**
   * attribute table name
   */
  public final String TABLE;
  /**
   * attribute <code>name: image; columnName: IMAGE; mandatory: false; propertyType: byte[]; </code>
   */
  public final String image;
  /**
   * attribute <code>name: key; columnName: PRODUCT_UID; mandatory: true; propertyType: com.drasavo.crm.shared.core.configuration.code.Uid; </code>
   */
  public final String key;
  /**
   * attribute <code>name: netPrice; columnName: NET_PRICE; mandatory: false; propertyType: java.math.BigDecimal; </code>
   */
  public final String netPrice;
  /**
   * attribute <code>name: versionId; columnName: VERSION_ID; mandatory: true; propertyType: long; </code>
   */
  public final String versionId;

  public BsiUcProduct_aliased() {
    this(null);
  }

  public BsiUcProduct_aliased(String alias) {
    // Alias "p" gives table "BsiUcProduct AS p" and attributes like "p.netPrice"; null leaves both
    // unqualified, matching BsiUcProduct_.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");

    this.ALIAS = alias;

    // toString returns this value, so the instance can be used directly as the table part of a
    // query.
    this.TABLE = "BsiUcProduct" + tableAlias;
    this.image = attributePrefix + "image";
    this.key = attributePrefix + "key";
    this.netPrice = attributePrefix + "netPrice";
    this.versionId = attributePrefix + "versionId";
  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
