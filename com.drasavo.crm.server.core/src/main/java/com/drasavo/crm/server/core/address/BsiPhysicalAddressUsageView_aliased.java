/*
 * Builds the same property names as BsiPhysicalAddressUsageView_, optionally qualified by a query
 * alias, so that several references to the view can be told apart in one query. Every field is
 * fixed in the constructor from the constants in BsiPhysicalAddressUsageView_, and toString gives
 * the text for the from clause.
 */
package com.drasavo.crm.server.core.address;

public class BsiPhysicalAddressUsageView_aliased {

  /**
   * Holds the alias given to the constructor, or null when none was given.
   */
  public final String ALIAS;

  public final String TABLE;
  public final String additionalLine1;
  public final String additionalLine2;
  public final String addressKey;
  public final String cityKey;
  public final String companyKey;
  public final String compositeKey;
  public final String compositeKey_addressKey;
  public final String compositeKey_usageUid;
  public final String displayStreet;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String partitionUid;
  public final String poBox;
  public final String poBoxGlobalTextKey;
  public final String poBoxText;
  public final String usageUid;
  public final String joinCity;
  public final String joinCompany;

  /**
   * Without an alias, each field equals its unqualified constant.
   */
  public BsiPhysicalAddressUsageView_aliased() {
    this(null);
  }

  public BsiPhysicalAddressUsageView_aliased(String alias) {
    // With alias v, TABLE becomes BsiPhysicalAddressUsageView AS v and addressKey becomes
    // v.addressKey; with null, no suffix or prefix is added.
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    this.ALIAS = alias;

    this.TABLE = BsiPhysicalAddressUsageView_.TABLE + tableSuffix;
    this.additionalLine1 = attributePrefix + BsiPhysicalAddressUsageView_.additionalLine1;
    this.additionalLine2 = attributePrefix + BsiPhysicalAddressUsageView_.additionalLine2;
    this.addressKey = attributePrefix + BsiPhysicalAddressUsageView_.addressKey;
    this.cityKey = attributePrefix + BsiPhysicalAddressUsageView_.cityKey;
    this.companyKey = attributePrefix + BsiPhysicalAddressUsageView_.companyKey;
    this.compositeKey = attributePrefix + BsiPhysicalAddressUsageView_.compositeKey;
    // Dotted key-part names get the prefix only at the front, which gives
    // v.compositeKey.addressKey.
    this.compositeKey_addressKey = attributePrefix + BsiPhysicalAddressUsageView_.compositeKey_addressKey;
    this.compositeKey_usageUid = attributePrefix + BsiPhysicalAddressUsageView_.compositeKey_usageUid;
    this.displayStreet = attributePrefix + BsiPhysicalAddressUsageView_.displayStreet;
    this.itemKey = attributePrefix + BsiPhysicalAddressUsageView_.itemKey;
    this.itemKey_key0 = attributePrefix + BsiPhysicalAddressUsageView_.itemKey_key0;
    this.itemKey_typeId = attributePrefix + BsiPhysicalAddressUsageView_.itemKey_typeId;
    this.partitionUid = attributePrefix + BsiPhysicalAddressUsageView_.partitionUid;
    this.poBox = attributePrefix + BsiPhysicalAddressUsageView_.poBox;
    this.poBoxGlobalTextKey = attributePrefix + BsiPhysicalAddressUsageView_.poBoxGlobalTextKey;
    this.poBoxText = attributePrefix + BsiPhysicalAddressUsageView_.poBoxText;
    this.usageUid = attributePrefix + BsiPhysicalAddressUsageView_.usageUid;
    this.joinCity = attributePrefix + BsiPhysicalAddressUsageView_.joinCity;
    this.joinCompany = attributePrefix + BsiPhysicalAddressUsageView_.joinCompany;
  }

  /**
   * Returns the from-clause text, so an instance can be concatenated directly into a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
