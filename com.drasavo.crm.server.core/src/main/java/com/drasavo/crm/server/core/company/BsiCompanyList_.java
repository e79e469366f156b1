/*
 * Constant names of BsiCompanyList's table, properties and join; TABLE equals the entity's simple
 * name that find queries from.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanyList_ {

  public static final String TABLE = "BsiCompanyList";

  // columns

  public static final String attributeUid = "attributeUid";
  public static final String attributeValueKey = "attributeValueKey";
  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String versionId = "versionId";

  // joins
  public static final String joinItem = "joinItem";

}
