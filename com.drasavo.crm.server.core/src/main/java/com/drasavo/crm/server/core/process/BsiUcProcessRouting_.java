/*
 * Holds the property names of the routing entity as constants, so query text such as that built in
 * its find method refers to them by constant rather than by literal.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcProcessRouting_ {
  String TABLE = "BsiUcProcessRouting";
  String companyKey = "companyKey";
  String compositeKey = "compositeKey";
  String emotionUid = "emotionUid";
  String forwardTypeUid = "forwardTypeUid";
  String personKey = "personKey";
  String processRoutingUid = "processRoutingUid";
  String processUid = "processUid";
  String versionId = "versionId";
  String joinCompany = "joinCompany";
  String joinPerson = "joinPerson";
  String joinUc = "joinUc";
}
