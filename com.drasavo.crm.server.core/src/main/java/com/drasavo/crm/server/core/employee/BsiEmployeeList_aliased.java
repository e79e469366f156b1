package com.drasavo.crm.server.core.employee;

public class BsiEmployeeList_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  /**
   * @generated
   */
  public BsiEmployeeList_aliased() {
    this(null);
  }

  /**
   * @generated
   */
  public BsiEmployeeList_aliased(String alias) {
    String alias_TABLE = alias != null ? " AS " + alias : "";
    String alias_col = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiEmployeeList.class.getSimpleName() + alias_TABLE;
    attributeUid = alias_col + BsiEmployeeList_.attributeUid;
    attributeValueKey = alias_col + BsiEmployeeList_.attributeValueKey;
    compositeKey = alias_col + BsiEmployeeList_.compositeKey;
    itemKey = alias_col + BsiEmployeeList_.itemKey;
    versionId = alias_col + BsiEmployeeList_.versionId;
    joinItem = alias_col + BsiEmployeeList_.joinItem;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
