/*
 * Property-name constants for BsiPaymentStatus, including the three mapping-only join properties;
 * TABLE is its entity name for query from clauses.
 */
package com.drasavo.crm.server.core.business.payment;

public interface BsiPaymentStatus_ {

  String TABLE = "BsiPaymentStatus";

  String evtCreate = "evtCreate";
  String key = "key";
  String paymentKey = "paymentKey";
  String paymentTypeUid = "paymentTypeUid";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinPayment = "joinPayment";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";

}
