/*
 * Builds the same entity and property names as BsiUcAttribute_, optionally qualified by a query
 * alias so that one query can refer to the entity more than once. The constructor fixes every
 * value, and the object does not change after that. toString returns the FROM-clause fragment, so
 * an instance can be concatenated straight into a query string.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcAttribute_aliased {

  /**
   * Null when the instance was built without an alias.
   */
  public final String ALIAS;

  public final String TABLE;

  public final String attributeMappingKey;

  public final String attributeNameSql;

  public final String containerFieldId;

  public final String dateOffsetAttributeUid;

  public final String dateOffsetRuleUid;

  public final String dateOffsetValue;

  public final String editable;

  public final String errorMessageUid;

  public final String gridH;

  public final String gridW;

  public final String key;

  public final String mandatory;

  public final String readPermissionUid;

  public final String spellCheckEnabled;

  public final String uniqueValue;

  public final String updatePermissionUid;

  public final String valueDoubleMax;

  public final String valueDoubleMin;

  public final String valueLongMax;

  public final String valueLongMin;

  public final String valueStringLengthMax;

  public final String valueStringLengthMin;

  public final String valueStringRegex;

  public final String versionId;

  public final String joinUc;

  /**
   * With no alias every name is unqualified and TABLE is just the entity name, matching
   * BsiUcAttribute_.
   */
  public BsiUcAttribute_aliased() {
    this(null);
  }

  public BsiUcAttribute_aliased(String alias) {
    // With alias "a", TABLE becomes "BsiUcAttribute AS a" and key becomes "a.key". With null, both
    // prefix strings are empty and the plain names remain.
    String shortAlias = (alias != null) ? " AS " + alias : "";
    String shortAttribute = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiUcAttribute" + shortAlias;
    attributeMappingKey = shortAttribute + "attributeMappingKey";
    attributeNameSql = shortAttribute + "attributeNameSql";
    containerFieldId = shortAttribute + "containerFieldId";
    dateOffsetAttributeUid = shortAttribute + "dateOffsetAttributeUid";
    dateOffsetRuleUid = shortAttribute + "dateOffsetRuleUid";
    dateOffsetValue = shortAttribute + "dateOffsetValue";
    editable = shortAttribute + "editable";
    errorMessageUid = shortAttribute + "errorMessageUid";
    gridH = shortAttribute + "gridH";
    gridW = shortAttribute + "gridW";
    key = shortAttribute + "key";
    mandatory = shortAttribute + "mandatory";
    readPermissionUid = shortAttribute + "readPermissionUid";
    spellCheckEnabled = shortAttribute + "spellCheckEnabled";
    uniqueValue = shortAttribute + "uniqueValue";
    updatePermissionUid = shortAttribute + "updatePermissionUid";
    valueDoubleMax = shortAttribute + "valueDoubleMax";
    valueDoubleMin = shortAttribute + "valueDoubleMin";
    valueLongMax = shortAttribute + "valueLongMax";
    valueLongMin = shortAttribute + "valueLongMin";
    valueStringLengthMax = shortAttribute + "valueStringLengthMax";
    valueStringLengthMin = shortAttribute + "valueStringLengthMin";
    valueStringRegex = shortAttribute + "valueStringRegex";
    versionId = shortAttribute + "versionId";
    joinUc = shortAttribute + "joinUc";
  }

  /**
   * Returning TABLE lets the instance stand in for its FROM-clause fragment wherever it is
   * concatenated into a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
