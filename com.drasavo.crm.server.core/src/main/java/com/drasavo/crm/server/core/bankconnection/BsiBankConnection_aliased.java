/*
 * Gives the bank connection entity name and its property paths, prefixed with a query alias, so
 * that several aliases of the same table can appear in one query.
 */
package com.drasavo.crm.server.core.bankconnection;

public class BsiBankConnection_aliased{

  public final String TABLE;
  public final String ALIAS;
  public final String bankCode;
  public final String cityKey;
  public final String customerKey;
  public final String customerKey_key0;
  public final String customerKey_typeId;
  public final String financeInstituteName;
  public final String financeInstituteStreet;
  public final String ibanOrBankAccount;
  public final String key;
  public final String partitionUid;
  public final String swiftBic;
  public final String textLob;
  public final String versionId;
  public final String joinBankConnectionChanges;
  public final String joinBankConnectionLists;

  /**
   * Without an alias, every field holds the bare name, matching the constants of
   * BsiBankConnection_.
   */
  public BsiBankConnection_aliased(){
    this(null);
  }

  public BsiBankConnection_aliased(String alias){
    String aliasTableSuffix = (alias != null? (" AS " + alias) : "");
    String aliasColumnPrefix = (alias != null? (alias + ".") : "");

    // ALIAS keeps the raw alias, which stays null for the no-argument constructor.
    this.ALIAS = alias;
    this.TABLE = "BsiBankConnection" + aliasTableSuffix;
    this.bankCode = "" + aliasColumnPrefix + "bankCode";
    this.cityKey = "" + aliasColumnPrefix + "cityKey";
    this.customerKey = "" + aliasColumnPrefix + "customerKey";
    // With alias "c" this yields "c.customerKey.key0": the alias prefix goes before the whole
    // dotted path, not before each part.
    this.customerKey_key0 = "" + aliasColumnPrefix + "customerKey"+ '.' + "key0";
    this.customerKey_typeId = "" + aliasColumnPrefix + "customerKey"+ '.' + "typeId";
    this.financeInstituteName = "" + aliasColumnPrefix + "financeInstituteName";
    this.financeInstituteStreet = "" + aliasColumnPrefix + "financeInstituteStreet";
    this.ibanOrBankAccount = "" + aliasColumnPrefix + "ibanOrBankAccount";
    this.key = "" + aliasColumnPrefix + "key";
    this.partitionUid = "" + aliasColumnPrefix + "partitionUid";
    this.swiftBic = "" + aliasColumnPrefix + "swiftBic";
    this.textLob = "" + aliasColumnPrefix + "textLob";
    this.versionId = "" + aliasColumnPrefix + "versionId";
    this.joinBankConnectionChanges = "" + aliasColumnPrefix + "joinBankConnectionChanges";
    this.joinBankConnectionLists = "" + aliasColumnPrefix + "joinBankConnectionLists";
  }

  @Override
  public String toString(){
    // Returning TABLE, such as "BsiBankConnection AS c", lets an instance stand in a from clause
    // by string concatenation.
    return TABLE;
  }
}
