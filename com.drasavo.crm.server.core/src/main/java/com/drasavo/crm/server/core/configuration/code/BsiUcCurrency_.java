/*
 * Gives the entity name and the property and join names of BsiUcCurrency as constants, the keys
 * that its property store and queries use.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcCurrency_ {

  String TABLE = "BsiUcCurrency";
  String compositeKey = "compositeKey";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String exchangeRate = "exchangeRate";
  String versionId = "versionId";

  String joinUc = "joinUc";
}
