package com.drasavo.crm.server.core.process;

/**
 * Builds property names for BsiUcProcessInfoList with an optional table alias, for use in
 * handwritten queries.
 */
public class BsiUcProcessInfoList_aliased {

  /**
   * Name-constant for the alias.
   */
  public final String ALIAS;

  /**
   * The name of the aliased table.
   */
  public final String TABLE;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getAttributeUid}.
   */
  public final String attributeUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getAttributeValueKey}.
   */
  public final String attributeValueKey;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getCompositeKey}.
   */
  public final String compositeKey;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getItemKey}.
   */
  public final String itemKey;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getProcessUid}.
   */
  public final String processUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getVersionId}.
   */
  public final String versionId;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfoList#getJoinItem}.
   */
  public final String joinItem;

  public BsiUcProcessInfoList_aliased() {
    this(null);
  }

  public BsiUcProcessInfoList_aliased(String alias) {
    // With alias "l", TABLE becomes "BsiUcProcessInfoList AS l" and itemKey becomes "l.itemKey";
    // with null, the plain names are used and no prefix is added.
    String strAliasPrefixName = alias != null ? " AS " + alias : "";
    String strAliasPrefixDot = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiUcProcessInfoList" + strAliasPrefixName;
    attributeUid = strAliasPrefixDot + BsiUcProcessInfoList_.attributeUid;
    attributeValueKey = strAliasPrefixDot + BsiUcProcessInfoList_.attributeValueKey;
    compositeKey = strAliasPrefixDot + BsiUcProcessInfoList_.compositeKey;
    itemKey = strAliasPrefixDot + BsiUcProcessInfoList_.itemKey;
    processUid = strAliasPrefixDot + BsiUcProcessInfoList_.processUid;
    versionId = strAliasPrefixDot + BsiUcProcessInfoList_.versionId;
    joinItem = strAliasPrefixDot + BsiUcProcessInfoList_.joinItem;
  }

  /**
   * Returns the aliased table text so the instance can be put straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
