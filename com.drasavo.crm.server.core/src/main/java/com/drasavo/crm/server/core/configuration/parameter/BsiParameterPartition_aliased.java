/*
 * Builds the same names as BsiParameterPartition_, each prefixed with an optional alias, for
 * queries that need to qualify the entity. toString returns the table clause, so an instance can
 * be concatenated straight into query text.
 */
package com.drasavo.crm.server.core.configuration.parameter;

public class BsiParameterPartition_aliased {

  public final String ALIAS;
  public final String TABLE;
  // key
  public final String compositeKey;
  // columns
  public final String parameterKey;
  public final String partitionUid;
  public final String valueDecimal;
  public final String valueInteger;
  public final String valueString;
  public final String versionId;
  // joins
  public final String joinParameter;

  public BsiParameterPartition_aliased() {
    this(null);
  }

  public BsiParameterPartition_aliased(String alias) {
    // With alias "p", TABLE becomes "BsiParameterPartition AS p" and parameterKey becomes
    // "p.parameterKey"; with a null alias every name equals its unaliased form.
    String tableSuffix = (alias != null ? (" AS " + alias) : "");
    String attributePrefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiParameterPartition" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
    parameterKey = attributePrefix + "parameterKey";
    partitionUid = attributePrefix + "partitionUid";
    valueDecimal = attributePrefix + "valueDecimal";
    valueInteger = attributePrefix + "valueInteger";
    valueString = attributePrefix + "valueString";
    versionId = attributePrefix + "versionId";
    joinParameter = attributePrefix + "joinParameter";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
