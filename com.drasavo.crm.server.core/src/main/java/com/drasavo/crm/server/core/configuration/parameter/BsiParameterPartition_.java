/*
 * Holds the string names of the partition entity's table, composite key, columns and join
 * property, used in place of literals in getPropertyImpl calls, finder annotations and query
 * conditions so that a rename happens in one place.
 */
package com.drasavo.crm.server.core.configuration.parameter;

public interface BsiParameterPartition_ {

  String TABLE                                  = "BsiParameterPartition";
  // key
  String compositeKey                           = "compositeKey";
  // columns
  String parameterKey                           = "parameterKey";
  String partitionUid                           = "partitionUid";
  String valueDecimal                           = "valueDecimal";
  String valueInteger                           = "valueInteger";
  String valueString                            = "valueString";
  String versionId                              = "versionId";
  // joins
  String joinParameter                          = "joinParameter";
}
