/*
 * Builds the SQL-style name strings for the BsiImportCompany table and its columns, optionally
 * qualified by one alias, so query text can be assembled from fields rather than literals. The
 * constructor computes a table suffix and a column prefix once from the alias and applies them to
 * every name. Each field is a final String, so an instance is fixed after construction; a query
 * joining the table twice needs one instance per alias. toString yields the table clause, so an
 * instance can be concatenated straight into query text.
 */
package com.drasavo.crm.server.core.csvimport;

@SuppressWarnings("all")
public class BsiImportCompany_aliased {

  /**
   * Keeps the alias exactly as passed, null when the instance is unaliased, for callers that need
   * the bare alias rather than a prefixed name.
   */
  public final String ALIAS; 
  /**
   * Table reference for a FROM or JOIN clause, for example "BsiImportCompany AS c" for alias "c"
   * or just "BsiImportCompany" without one.
   */
  public final String TABLE; 

  public final String addInfo0;
  public final String addInfo1;
  public final String addInfo10;
  public final String addInfo11;
  public final String addInfo12;
  public final String addInfo13;
  public final String addInfo14;
  public final String addInfo2;
  public final String addInfo3;
  public final String addInfo4;
  public final String addInfo5;
  public final String addInfo6;
  public final String addInfo7;
  public final String addInfo8;
  public final String addInfo9;
  public final String addName;
  public final String cityKey;
  public final String companyNo;
  public final String displayName;
  public final String emailAddress;
  public final String existingCompanyKey;
  public final String faxNo;
  public final String importMetaKey;
  public final String key;
  public final String languageUid;
  public final String name1;
  public final String name2;
  public final String name3;
  public final String phoneNo;
  public final String poBox;
  public final String processed;
  public final String ratingUid;
  public final String segmentationUid;
  public final String street;
  public final String text;
  public final String typeUid;
  public final String versionId;
  public final String www;
  /**
   * The join names take the same alias prefix as the columns, so for alias "c" joinCity is
   * "c.joinCity".
   */
  public final String joinCity;
  public final String joinExistingCompany;
  public final String joinImportMeta;
  public final String joinImportPersons;

  /**
   * Same as passing a null alias: TABLE gets no " AS" suffix and every name is the bare column
   * name, such as "key".
   */
  public BsiImportCompany_aliased(){this(null);}   

  public BsiImportCompany_aliased(String alias) {

    // Both prefixes depend only on whether alias is null; for alias "c" they are " AS c" and "c.",
    // giving key = "c.key".
    final String tableAlias = (alias != null) ? " AS " + alias  : "";
    final String propAlias = (alias != null) ? alias + "."  : "";

    this.ALIAS = alias;
    this.TABLE = "BsiImportCompany" + tableAlias;

    this.addInfo0 = propAlias + "addInfo0";
    this.addInfo1 = propAlias + "addInfo1";
    this.addInfo10 = propAlias + "addInfo10";
    this.addInfo11 = propAlias + "addInfo11";
    this.addInfo12 = propAlias + "addInfo12";
    this.addInfo13 = propAlias + "addInfo13";
    this.addInfo14 = propAlias + "addInfo14";
    this.addInfo2 = propAlias + "addInfo2";
    this.addInfo3 = propAlias + "addInfo3";
    this.addInfo4 = propAlias + "addInfo4";
    this.addInfo5 = propAlias + "addInfo5";
    this.addInfo6 = propAlias + "addInfo6";
    this.addInfo7 = propAlias + "addInfo7";
    this.addInfo8 = propAlias + "addInfo8";
    this.addInfo9 = propAlias + "addInfo9";
    this.addName = propAlias + "addName";
    this.cityKey = propAlias + "cityKey";
    this.companyNo = propAlias + "companyNo";
    this.displayName = propAlias + "displayName";
    this.emailAddress = propAlias + "emailAddress";
    this.existingCompanyKey = propAlias + "existingCompanyKey";
    this.faxNo = propAlias + "faxNo";
    this.importMetaKey = propAlias + "importMetaKey";
    this.key = propAlias + "key";
    this.languageUid = propAlias + "languageUid";
    this.name1 = propAlias + "name1";
    this.name2 = propAlias + "name2";
    this.name3 = propAlias + "name3";
    this.phoneNo = propAlias + "phoneNo";
    this.poBox = propAlias + "poBox";
    this.processed = propAlias + "processed";
    this.ratingUid = propAlias + "ratingUid";
    this.segmentationUid = propAlias + "segmentationUid";
    this.street = propAlias + "street";
    this.text = propAlias + "text";
    this.typeUid = propAlias + "typeUid";
    this.versionId = propAlias + "versionId";
    this.www = propAlias + "www";
    this.joinCity = propAlias + "joinCity";
    this.joinExistingCompany = propAlias + "joinExistingCompany";
    this.joinImportMeta = propAlias + "joinImportMeta";
    this.joinImportPersons = propAlias + "joinImportPersons";

  }

  /**
   * Returning TABLE lets string concatenation drop an instance directly into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
