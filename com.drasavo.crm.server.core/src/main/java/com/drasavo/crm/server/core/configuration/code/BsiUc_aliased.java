/*
 * Holds the BsiUc table name and its column names as strings for building query text. If an alias
 * is given, the table becomes "BsiUc AS alias" and every column is prefixed with "alias."; with a
 * null alias all names stay bare. Every field is final and set once in the constructor, so an
 * instance is a fixed set of names for one alias. toString returns the table part, so the object
 * can be concatenated straight into a FROM clause.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUc_aliased {
  /**
   * The alias passed to the constructor; null when the names are unqualified.
   */
  public final String ALIAS;
  /**
   * Table reference including the " AS alias" suffix when an alias is set.
   */
  public final String TABLE;

  public final String active;
  public final String builtin;
  public final String codeType;
  public final String extKey;
  public final String globalKey;
  public final String key;
  public final String shortcut;
  public final String sortcode;
  public final String text;
  public final String valueDecimal;
  public final String valueUid;

  public final String versionId;

  public final String partitionUid;
  public final String parentUid;

  /**
   * Join columns are built with the same alias prefix as the other columns.
   */
  public final String joinUcAdvisor;
  public final String joinUcAttribute;
  public final String joinUcBusiness;
  public final String joinUcBusinessRole;
  public final String joinUcCompany;
  public final String joinUcCompanyPersonRole;
  public final String joinUcCountry;
  public final String joinUcCurrencies;
  public final String joinUcCustomColumn;
  public final String joinUcCustomTable;
  public final String joinUcEmailRule;
  public final String joinUcReaction;
  public final String joinUcRelation;
  public final String joinUcTemplate;

  public BsiUc_aliased() {
    // Delegates with a null alias, so TABLE is just "BsiUc" and every column name is unprefixed.
    this(null);
  }

  public BsiUc_aliased(String alias) {
    // Both parts depend only on whether alias is null: alias "u" gives TABLE "BsiUc AS u" and key
    // "u.key", while null gives "BsiUc" and "key".
    String tableSuffix = (alias != null ? " AS " + alias : ""), attributePrefix = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUc" + tableSuffix;
    this.active = attributePrefix + "active";
    this.builtin = attributePrefix + "builtin";
    this.codeType = attributePrefix + "codeType";
    this.extKey = attributePrefix + "extKey";
    this.globalKey = attributePrefix + "globalKey";
    this.key = attributePrefix + "key";
    this.shortcut = attributePrefix + "shortcut";
    this.sortcode = attributePrefix + "sortcode";
    this.text = attributePrefix + "text";
    this.valueDecimal = attributePrefix + "valueDecimal";
    this.valueUid = attributePrefix + "valueUid";
    this.versionId = attributePrefix + "versionId";
    this.partitionUid = attributePrefix + "partitionUid";
    this.parentUid = attributePrefix + "parentUid";
    this.joinUcAdvisor = attributePrefix + "joinUcAdvisor";
    this.joinUcAttribute = attributePrefix + "joinUcAttribute";
    this.joinUcBusiness = attributePrefix + "joinUcBusiness";
    this.joinUcBusinessRole = attributePrefix + "joinUcBusinessRole";
    this.joinUcCompany = attributePrefix + "joinUcCompany";
    this.joinUcCompanyPersonRole = attributePrefix + "joinUcCompanyPersonRole";
    this.joinUcCountry = attributePrefix + "joinUcCountry";
    this.joinUcCurrencies = attributePrefix + "joinUcCurrencies";
    this.joinUcCustomColumn = attributePrefix + "joinUcCustomColumn";
    this.joinUcCustomTable = attributePrefix + "joinUcCustomTable";
    this.joinUcEmailRule = attributePrefix + "joinUcEmailRule";
    this.joinUcReaction = attributePrefix + "joinUcReaction";
    this.joinUcRelation = attributePrefix + "joinUcRelation";
    this.joinUcTemplate = attributePrefix + "joinUcTemplate";

  }

  /**
   * Returning TABLE rather than a field list means string concatenation of the object yields the
   * table reference with its alias.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }

}
