/*
 * Builds alias-qualified copies of the BsiCompanyToken_ names for queries that refer to the table
 * under an alias. Each field is fixed once in the constructor.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyToken_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String inCodeName;
  public final String inName;
  public final String itemKey;              
  public final String tokenClean;        
  public final String tokenPhonetic;    
  public final String versionId;  
  public final String joinItem;           
                            
  public BsiCompanyToken_aliased() {
    this(null);
  }

  /**
   * With alias "t", TABLE becomes "BsiCompanyToken AS t" and itemKey becomes "t.itemKey". A null
   * alias leaves every name exactly as it is in BsiCompanyToken_.
   */
  public BsiCompanyToken_aliased(String alias) {
    String aliasQualifier = (alias != null ? " AS " + alias : "");
    String aliasColumnPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiCompanyToken_.TABLE +aliasQualifier;
  
    compositeKey = aliasColumnPrefix + BsiCompanyToken_.compositeKey;
    inCodeName = aliasColumnPrefix + BsiCompanyToken_.inCodeName;
    inName = aliasColumnPrefix + BsiCompanyToken_.inName;
    itemKey = aliasColumnPrefix + BsiCompanyToken_.itemKey;
    tokenClean = aliasColumnPrefix + BsiCompanyToken_.tokenClean;
    tokenPhonetic = aliasColumnPrefix + BsiCompanyToken_.tokenPhonetic;
    versionId = aliasColumnPrefix + BsiCompanyToken_.versionId;
    joinItem = aliasColumnPrefix + BsiCompanyToken_.joinItem;
  }

  /**
   * Returns the table clause, so an instance can be concatenated straight into a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
