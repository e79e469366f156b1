package com.drasavo.crm.server.core.process;

/**
 * <h3>BsiUcProcessInfo_</h3> Statically typed name-constants for properties of class {@link BsiUcProcessInfo} and of its parent classes. Table columns and foreign keys, having to refer to properties,
 * can apply these constants instead of Strings.
 */
public interface BsiUcProcessInfo_ {

  /**
   * The name of the table of this entity.
   */
  String TABLE = "BsiUcProcessInfo";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getAttributeUid}.
   */
  public static final String attributeUid = "attributeUid";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getCompositeKey}.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getDefaultDate}.
   */
  public static final String defaultDate = "defaultDate";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getDefaultDecimal}.
   */
  public static final String defaultDecimal = "defaultDecimal";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getDefaultLong}.
   */
  public static final String defaultLong = "defaultLong";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getDefaultString}.
   */
  public static final String defaultString = "defaultString";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getMandatory}.
   */
  public static final String mandatory = "mandatory";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getProcessUid}.
   */
  public static final String processUid = "processUid";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getVersionId}.
   */
  public static final String versionId = "versionId";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getJoinUcProcess}.
   */
  public static final String joinUcProcess = "joinUcProcess";

  /**
   * Name-constant for {@link BsiUcProcessInfo#getJoinUcProcessInfoLists}.
   */
  public static final String joinUcProcessInfoLists = "joinUcProcessInfoLists";

}
