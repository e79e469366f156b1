/*
 * Holds BsiCompanyPartition_'s names rebuilt for one optional alias, fixed in the constructor;
 * toString returns the table clause for query text.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyPartition_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String companyKey;
  public final String compositeKey;
  public final String partitionUid;
  public final String versionId;

  public final String joinCompany;

  public BsiCompanyPartition_aliased() {
    this(null);
  }

  public BsiCompanyPartition_aliased(String alias) {
    // With alias "p", TABLE is "BsiCompanyPartition AS p" and companyKey "p.companyKey"; null
    // leaves names bare.
    String asAlias = (alias != null ? (" AS " + alias) : "");
    String prefix = (alias != null ? (alias + ".") : "");

    ALIAS = alias;
    TABLE = "BsiCompanyPartition" + asAlias;

    companyKey = prefix + "companyKey";
    compositeKey = prefix + "compositeKey";
    partitionUid = prefix + "partitionUid";
    versionId = prefix + "versionId";

    joinCompany = prefix + "joinCompany";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
