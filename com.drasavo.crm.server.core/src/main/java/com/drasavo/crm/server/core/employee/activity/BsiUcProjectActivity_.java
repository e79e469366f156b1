/*
 * Property-name constants that BsiUcProjectActivity uses as keys into its inherited property
 * store, one for each persisted value.
 */
package com.drasavo.crm.server.core.employee.activity;

public interface BsiUcProjectActivity_ {
  String TABLE = "BsiUcProjectActivity";
  String billable = "billable";
  String currencyUid = "currencyUid";
  String key = "key";
  String netPriceRate = "netPriceRate";
  String plaCosts = "plaCosts";
  String plaHours = "plaHours";
  String typeUid = "typeUid";
  String versionId = "versionId";
}
