/*
 * Constant names of BsiCompanySegmentation's table, properties and join; TABLE equals the entity's
 * simple name used by find.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanySegmentation_ {

  public static final String TABLE = "BsiCompanySegmentation";

  // columns

  public static final String companyKey = "companyKey";
  public static final String compositeKey = "compositeKey";
  public static final String segmentationUid = "segmentationUid";
  public static final String versionId = "versionId";

  // joins
  public static final String joinCompany = "joinCompany";

}
