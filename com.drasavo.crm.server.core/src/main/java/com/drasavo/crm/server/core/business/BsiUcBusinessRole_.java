/*
 * Property-name constants for BsiUcBusinessRole, equal to the names its accessors pass to
 * getPropertyImpl.
 */
package com.drasavo.crm.server.core.business;

public interface BsiUcBusinessRole_ {

  String TABLE = "BsiUcBusinessRole";
  String key = "key";
  String accessCheckRole = "accessCheckRole";
  String required = "required";
  String uniqueValue = "uniqueValue";
  String versionId = "versionId";
  String joinUc = "joinUc";
}
