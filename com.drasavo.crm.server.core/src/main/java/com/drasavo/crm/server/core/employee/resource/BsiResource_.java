/*
 * Defines the resource entity's property names as string constants, with TABLE giving its entity
 * name, for use when building query-language statements. The join entries name the implicit joins
 * declared on IBsiResource. BsiResource_aliased prefixes these same names with a query alias.
 */
package com.drasavo.crm.server.core.employee.resource;

public interface BsiResource_ {
  String TABLE = "BsiResource";
  String activityKey = "activityKey";
  String billable = "billable";
  String costs = "costs";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String duration = "duration";
  String employeeKey = "employeeKey";
  String evtWork = "evtWork";
  String expenseUid = "expenseUid";
  String key = "key";
  String kilometer = "kilometer";
  String materialUid = "materialUid";
  String payout = "payout";
  String textLob = "textLob";
  String ticketKey = "ticketKey";
  String typeUid = "typeUid";
  String ucCurrencyKey = "ucCurrencyKey";
  String versionId = "versionId";

  //implicit joins
  String joinActivity = "joinActivity";
  String joinEmployee = "joinEmployee";
  String joinPaymentPositions = "joinPaymentPositions";
  String joinPerson = "joinPerson";
  String joinTicket = "joinTicket";
  String joinUcCurrency = "joinUcCurrency";
}
