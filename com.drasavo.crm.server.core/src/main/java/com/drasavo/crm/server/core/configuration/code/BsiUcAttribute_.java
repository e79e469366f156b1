/*
 * Lists the JPQL names used to build query strings for BsiUcAttribute. TABLE is the entity name,
 * not the SQL table name, and each other constant is a property name spelled exactly as the entity
 * passes it to its property store. Interface fields are implicitly public static final.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcAttribute_ {

  /**
   * The entity name for FROM clauses; the mapped table name is BSI_UC_ATTRIBUTE.
   */
  public String TABLE = "BsiUcAttribute";

  public String attributeMappingKey = "attributeMappingKey";

  public String attributeNameSql = "attributeNameSql";

  public String containerFieldId = "containerFieldId";

  public String dateOffsetAttributeUid = "dateOffsetAttributeUid";

  public String dateOffsetRuleUid = "dateOffsetRuleUid";

  public String dateOffsetValue = "dateOffsetValue";

  public String editable = "editable";

  public String errorMessageUid = "errorMessageUid";

  public String gridH = "gridH";

  public String gridW = "gridW";

  public String key = "key";

  public String mandatory = "mandatory";

  public String readPermissionUid = "readPermissionUid";

  public String spellCheckEnabled = "spellCheckEnabled";

  public String uniqueValue = "uniqueValue";

  public String updatePermissionUid = "updatePermissionUid";

  public String valueDoubleMax = "valueDoubleMax";

  public String valueDoubleMin = "valueDoubleMin";

  public String valueLongMax = "valueLongMax";

  public String valueLongMin = "valueLongMin";

  public String valueStringLengthMax = "valueStringLengthMax";

  public String valueStringLengthMin = "valueStringLengthMin";

  public String valueStringRegex = "valueStringRegex";

  public String versionId = "versionId";

  /**
   * Names the mapping-only join to BsiUc. It is usable in queries only, since the entity's getter
   * for it returns null.
   */
  public String joinUc = "joinUc";
}
