/*
 * Builds BsiCaseStepOutput names in the same way as the other aliased classes. Alias "o" gives
 * TABLE "BsiCaseStepOutput AS o" and paramIndex "o.paramIndex", the property names that
 * BsiCaseStepOutput.find filters on.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseStepOutput_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String caseStepKey;
  public final String compositeKey;
  public final String data;
  public final String legacyValue;
  public final String paramIndex;
  public final String versionId;
  public final String joinCaseStep;

  public BsiCaseStepOutput_aliased() {
    this(null);
  }

  public BsiCaseStepOutput_aliased(String alias) {
    String tableAlias = alias != null ? " AS " + alias : "";
    // The dot is added only when there is an alias, so unaliased names match the constants in
    // BsiCaseStepOutput_.
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCaseStepOutput" + tableAlias;
    caseStepKey = attributePrefix + "caseStepKey";
    compositeKey = attributePrefix + "compositeKey";
    data = attributePrefix + "data";
    legacyValue = attributePrefix + "legacyValue";
    paramIndex = attributePrefix + "paramIndex";
    versionId = attributePrefix + "versionId";
    joinCaseStep = attributePrefix + "joinCaseStep";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
