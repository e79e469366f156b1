/*
 * Property-name constants for BsiPaymentPosition; TABLE is the entity name that find places in the
 * from clause.
 */
package com.drasavo.crm.server.core.business.payment;

public interface BsiPaymentPosition_ {

  String TABLE = "BsiPaymentPosition";

  String compositeKey = "compositeKey";
  String paymentKey = "paymentKey";
  String position = "position";
  String resourceKey = "resourceKey";
  String versionId = "versionId";
  String joinPayment = "joinPayment";
  String joinResource = "joinResource";

}
