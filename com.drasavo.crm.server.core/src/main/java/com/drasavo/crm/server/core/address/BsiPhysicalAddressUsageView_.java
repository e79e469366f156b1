/*
 * Holds the property names of BsiPhysicalAddressUsageView as string constants, which its finder
 * annotation and find query use in place of literal names; TABLE is the entity name placed in the
 * query's from clause.
 */
package com.drasavo.crm.server.core.address;

public interface BsiPhysicalAddressUsageView_ {

  String TABLE = "BsiPhysicalAddressUsageView";
  public static final String additionalLine1 = "additionalLine1";
  public static final String additionalLine2 = "additionalLine2";
  public static final String addressKey = "addressKey";
  public static final String cityKey = "cityKey";
  public static final String companyKey = "companyKey";
  public static final String compositeKey = "compositeKey";
  /**
   * Dotted names reach into the parts of the embedded composite key, here its address and usage.
   */
  public static final String compositeKey_addressKey = "compositeKey.addressKey";
  public static final String compositeKey_usageUid = "compositeKey.usageUid";
  public static final String displayStreet = "displayStreet";
  public static final String itemKey = "itemKey";
  public static final String itemKey_key0 = "itemKey.key0";
  public static final String itemKey_typeId = "itemKey.typeId";
  public static final String partitionUid = "partitionUid";
  public static final String poBox = "poBox";
  public static final String poBoxGlobalTextKey = "poBoxGlobalTextKey";
  public static final String poBoxText = "poBoxText";
  public static final String usageUid = "usageUid";
  /**
   * Names the mapping-only associations, whose getters always return null.
   */
  public static final String joinCity = "joinCity";
  public static final String joinCompany = "joinCompany";
}
