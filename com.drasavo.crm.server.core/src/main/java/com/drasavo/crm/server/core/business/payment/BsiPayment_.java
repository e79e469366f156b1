/*
 * Column-name constants for the payment entity: TABLE is the entity name and each other value is a
 * property name of IBsiPayment. BsiPayment_aliased builds alias-qualified copies of these names.
 */
package com.drasavo.crm.server.core.business.payment;

public interface BsiPayment_ {
  String TABLE = "BsiPayment";

  /**
   * Each value is its IBsiPayment getter name with "get" dropped and the first letter lowered,
   * e.g. getEvtDunning1 becomes evtDunning1.
   */
  String businessKey = "businessKey";
  String currencyDate = "currencyDate";
  String currencyUid = "currencyUid";
  String evtDunning1 = "evtDunning1";
  String evtDunning2 = "evtDunning2";
  String evtDunning3 = "evtDunning3";
  String evtInvoice = "evtInvoice";
  String evtPayment = "evtPayment";
  String evtReminder1 = "evtReminder1";
  String evtReminder2 = "evtReminder2";
  String evtReminder3 = "evtReminder3";
  String evtResourceFrom = "evtResourceFrom";
  String evtResourceTo = "evtResourceTo";
  String evtSend = "evtSend";
  String invoiceAmount = "invoiceAmount";
  String invoiceNo = "invoiceNo";
  String key = "key";
  String paymentAmount = "paymentAmount";
  String paymentNo = "paymentNo";
  String paymentTypeUid = "paymentTypeUid";
  String tax = "tax";
  String textLob = "textLob";
  String versionId = "versionId";

  String joinBusiness = "joinBusiness";
  String joinPaymentChanges = "joinPaymentChanges";
  String joinPaymentLists = "joinPaymentLists";
  String joinPaymentPositions = "joinPaymentPositions";
  String joinPaymentStatuses = "joinPaymentStatuses";
}
