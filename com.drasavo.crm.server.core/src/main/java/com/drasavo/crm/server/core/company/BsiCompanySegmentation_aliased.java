/*
 * Holds BsiCompanySegmentation_'s names rebuilt for one optional alias, fixed in the constructor;
 * toString returns the table clause for query text.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanySegmentation_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String companyKey;
  public final String compositeKey;
  public final String segmentationUid;
  public final String versionId;

  public final String joinCompany;

  public BsiCompanySegmentation_aliased() {
    this(null);
  }

  public BsiCompanySegmentation_aliased(String alias) {
    // With alias "s", TABLE is "BsiCompanySegmentation AS s" and companyKey "s.companyKey"; null
    // leaves names bare.
    String asAlias = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");

    ALIAS = alias;
    TABLE = "BsiCompanySegmentation" + asAlias;

    companyKey = prefix + "companyKey";
    compositeKey = prefix + "compositeKey";
    segmentationUid = prefix + "segmentationUid";
    versionId = prefix + "versionId";

    joinCompany = prefix + "joinCompany";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
