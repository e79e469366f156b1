/*
 * Property-name constants for BsiPaymentList; TABLE holds the entity name that find passes to the
 * query's from clause.
 */
package com.drasavo.crm.server.core.business.payment;

public interface BsiPaymentList_ {

  String TABLE = "BsiPaymentList";

  String attributeUid = "attributeUid";
  String attributeValueKey = "attributeValueKey";
  String compositeKey = "compositeKey";
  String itemKey = "itemKey";
  String versionId = "versionId";
  String joinItem = "joinItem";

}
