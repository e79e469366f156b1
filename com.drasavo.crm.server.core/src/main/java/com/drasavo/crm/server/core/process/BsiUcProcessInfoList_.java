package com.drasavo.crm.server.core.process;

/**
 * <h3>BsiUcProcessInfoList_</h3> Statically typed name-constants for properties of class {@link BsiUcProcessInfoList} and of its parent classes. Table columns and foreign keys, having to refer to properties,
 * can apply these constants instead of Strings.
 */
public interface BsiUcProcessInfoList_ {

  /**
   * The name of the table of this entity.
   */
  String TABLE = "BsiUcProcessInfoList";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getAttributeUid}.
   */
  public static final String attributeUid = "attributeUid";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getAttributeValueKey}.
   */
  public static final String attributeValueKey = "attributeValueKey";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getCompositeKey}.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getItemKey}.
   */
  public static final String itemKey = "itemKey";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getProcessUid}.
   */
  public static final String processUid = "processUid";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getVersionId}.
   */
  public static final String versionId = "versionId";

  /**
   * Name-constant for {@link BsiUcProcessInfoList#getJoinItem}.
   */
  public static final String joinItem = "joinItem";

}
