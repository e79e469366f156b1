/*
 * Holds the BsiStepBindingDynamic table and property names prefixed with a query alias. toString
 * returns the table text, so an instance can be placed straight into a query string.
 */
package com.drasavo.crm.server.core.process;

public class BsiStepBindingDynamic_aliased {

  public final String ALIAS;
  public final String TABLE;

  // fields
  public final String caseStepKey;
  public final String compositeKey;
  public final String paramIndex;
  public final String srcCaseStepKey;
  public final String srcParamIndex;
  public final String versionId;

  // joins
  public final String joinCaseStep;
  public final String joinSrcCaseStep;

  public BsiStepBindingDynamic_aliased() {
    this(null);
  }

  public BsiStepBindingDynamic_aliased(String alias) {
    // With alias b, TABLE becomes "BsiStepBindingDynamic AS b" and paramIndex becomes
    // "b.paramIndex". With a null alias the names stay unprefixed and ALIAS is null.
    final String tableAlias = (alias != null ? (" AS " + alias) : "");
    final String attributePrefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiStepBindingDynamic_.TABLE + tableAlias;
    caseStepKey = attributePrefix + BsiStepBindingDynamic_.caseStepKey;
    compositeKey = attributePrefix + BsiStepBindingDynamic_.compositeKey;
    paramIndex = attributePrefix + BsiStepBindingDynamic_.paramIndex;
    srcCaseStepKey = attributePrefix + BsiStepBindingDynamic_.srcCaseStepKey;
    srcParamIndex = attributePrefix + BsiStepBindingDynamic_.srcParamIndex;
    versionId = attributePrefix + BsiStepBindingDynamic_.versionId;
    joinCaseStep = attributePrefix + BsiStepBindingDynamic_.joinCaseStep;
    joinSrcCaseStep = attributePrefix + BsiStepBindingDynamic_.joinSrcCaseStep;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
