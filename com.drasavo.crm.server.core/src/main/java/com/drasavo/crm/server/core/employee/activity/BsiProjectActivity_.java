/*
 * Property-name constants for the project activity entity; the join names are the properties that
 * the MetaJoins annotations on IBsiProjectActivity refer to.
 */
package com.drasavo.crm.server.core.employee.activity;

public interface BsiProjectActivity_ {
  String TABLE = "BsiProjectActivity";
  String billable = "billable";
  String businessKey = "businessKey";
  String cashOut = "cashOut";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String displayName = "displayName";
  String evtEnd = "evtEnd";
  String evtStart = "evtStart";
  String key = "key";
  String netPriceRate = "netPriceRate";
  String plaCosts = "plaCosts";
  String plaHours = "plaHours";
  String plaHoursInitial = "plaHoursInitial";
  String sortcode = "sortcode";
  String textLob = "textLob";
  String typeUid = "typeUid";
  String ucCurrencyKey = "ucCurrencyKey";
  String versionId = "versionId";
  String joinBusiness = "joinBusiness";
  String joinProjectActivityLists = "joinProjectActivityLists";
  String joinResources = "joinResources";
  String joinUcCurrency = "joinUcCurrency";
}
