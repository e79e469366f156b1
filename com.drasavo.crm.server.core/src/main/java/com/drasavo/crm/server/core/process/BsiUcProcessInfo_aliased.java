package com.drasavo.crm.server.core.process;

/**
 * Builds property names for BsiUcProcessInfo with an optional table alias, so the same entity can
 * appear several times in one query under different aliases.
 */
public class BsiUcProcessInfo_aliased {

  /**
   * Name-constant for the alias.
   */
  public final String ALIAS;

  /**
   * The name of the aliased table.
   */
  public final String TABLE;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getAttributeUid}.
   */
  public final String attributeUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getCompositeKey}.
   */
  public final String compositeKey;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getDefaultDate}.
   */
  public final String defaultDate;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getDefaultDecimal}.
   */
  public final String defaultDecimal;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getDefaultLong}.
   */
  public final String defaultLong;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getDefaultString}.
   */
  public final String defaultString;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getMandatory}.
   */
  public final String mandatory;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getProcessUid}.
   */
  public final String processUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getVersionId}.
   */
  public final String versionId;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getJoinUcProcess}.
   */
  public final String joinUcProcess;

  /**
   * Aliased name-constant for {@link BsiUcProcessInfo#getJoinUcProcessInfoLists}.
   */
  public final String joinUcProcessInfoLists;

  public BsiUcProcessInfo_aliased() {
    this(null);
  }

  public BsiUcProcessInfo_aliased(String alias) {
    // The two prefixes differ on purpose: the table name takes " AS alias" while each property
    // takes "alias.". For alias "i", TABLE is "BsiUcProcessInfo AS i" and mandatory is
    // "i.mandatory".
    String strAliasPrefixName = alias != null ? " AS " + alias : "";
    String strAliasPrefixDot = alias != null ? alias + "." : "";
    // ALIAS stays null when no alias is given; the other fields then equal the constants in
    // BsiUcProcessInfo_.
    ALIAS = alias;
    TABLE = "BsiUcProcessInfo" + strAliasPrefixName;
    attributeUid = strAliasPrefixDot + BsiUcProcessInfo_.attributeUid;
    compositeKey = strAliasPrefixDot + BsiUcProcessInfo_.compositeKey;
    defaultDate = strAliasPrefixDot + BsiUcProcessInfo_.defaultDate;
    defaultDecimal = strAliasPrefixDot + BsiUcProcessInfo_.defaultDecimal;
    defaultLong = strAliasPrefixDot + BsiUcProcessInfo_.defaultLong;
    defaultString = strAliasPrefixDot + BsiUcProcessInfo_.defaultString;
    mandatory = strAliasPrefixDot + BsiUcProcessInfo_.mandatory;
    processUid = strAliasPrefixDot + BsiUcProcessInfo_.processUid;
    versionId = strAliasPrefixDot + BsiUcProcessInfo_.versionId;
    joinUcProcess = strAliasPrefixDot + BsiUcProcessInfo_.joinUcProcess;
    joinUcProcessInfoLists = strAliasPrefixDot + BsiUcProcessInfo_.joinUcProcessInfoLists;
  }

  /**
   * Returns the table text including any alias, for direct use in a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
