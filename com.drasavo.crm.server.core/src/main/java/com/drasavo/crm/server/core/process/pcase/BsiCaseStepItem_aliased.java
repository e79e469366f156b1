/*
 * Holds name strings for the BsiCaseStepItem table and its attributes, fixed at construction and
 * qualified by an optional alias. Alias "i" gives TABLE "BsiCaseStepItem AS i" and caseKey
 * "i.caseKey"; a null alias keeps the bare names and leaves ALIAS null. toString returns TABLE, so
 * an instance can stand in a from clause.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseStepItem_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String caseKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String key;
  public final String last;
  public final String versionId;
  public final String joinCase;
  public final String joinCaseStep;

  public BsiCaseStepItem_aliased() {
    this(null);
  }

  public BsiCaseStepItem_aliased(String alias) {
    String tableAlias = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCaseStepItem" + tableAlias;
    caseKey = attributePrefix + "caseKey";
    itemKey = attributePrefix + "itemKey";
    // Nested paths keep their inner dot, so alias "i" gives "i.itemKey.key0".
    itemKey_key0 = attributePrefix + "itemKey.key0";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    key = attributePrefix + "key";
    last = attributePrefix + "last";
    versionId = attributePrefix + "versionId";
    joinCase = attributePrefix + "joinCase";
    joinCaseStep = attributePrefix + "joinCaseStep";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
