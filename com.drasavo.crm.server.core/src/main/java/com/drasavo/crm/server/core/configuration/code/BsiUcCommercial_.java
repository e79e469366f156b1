/*
 * Holds the JPQL entity name and property names of BsiUcCommercial as interface constants for
 * building query strings.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcCommercial_ {

  public String TABLE = "BsiUcCommercial";

  public String availableItems = "availableItems";

  public String key = "key";

  public String partitionUid = "partitionUid";

  public String price = "price";

  public String versionId = "versionId";
}
