/*
 * Holds the string names of the parameter entity's table, key and value properties for use in
 * query text.
 */
package com.drasavo.crm.server.core.configuration.parameter;

public interface BsiParameter_ {

  String TABLE          = "BsiParameter";
  // key
  String key            = "key";
  // columns
  String valueDecimal   = "valueDecimal";
  String valueInteger   = "valueInteger";
  String valueLob       = "valueLob";
  String versionId      = "versionId";
}
