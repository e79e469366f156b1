/*
 * Holds the bank connection entity name and its property and join names as string constants for
 * query text.
 */
package com.drasavo.crm.server.core.bankconnection;

public interface BsiBankConnection_ {

  static String TABLE = "BsiBankConnection";
  static String bankCode = "bankCode";
  static String cityKey = "cityKey";
  static String customerKey = "customerKey";
  /**
   * The customer key spans two columns, so its parts are addressed by dotted paths such as
   * customerKey.key0 and customerKey.typeId.
   */
  static String customerKey_key0 = "customerKey"+ '.' + "key0";
  static String customerKey_typeId = "customerKey"+ '.' + "typeId";
  static String financeInstituteName = "financeInstituteName";
  static String financeInstituteStreet = "financeInstituteStreet";
  static String ibanOrBankAccount = "ibanOrBankAccount";
  static String key = "key";
  static String partitionUid = "partitionUid";
  static String swiftBic = "swiftBic";
  static String textLob = "textLob";
  static String versionId = "versionId";
  static String joinBankConnectionChanges = "joinBankConnectionChanges";
  static String joinBankConnectionLists = "joinBankConnectionLists";

}
