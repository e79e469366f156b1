/*
 * Constant names of BsiCompanyPartition's table, properties and join; TABLE equals the entity's
 * simple name used by find.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanyPartition_ {

  public static final String TABLE = "BsiCompanyPartition";

  // columns

  public static final String companyKey = "companyKey";
  public static final String compositeKey = "compositeKey";
  public static final String partitionUid = "partitionUid";
  public static final String versionId = "versionId";

  // joins
  public static final String joinCompany = "joinCompany";

}
