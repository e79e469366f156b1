/*
 * Holds the same names as BsiInstalledBase_ with a query alias applied, so one instance can
 * address the entity in a query that joins it under that alias. With alias "ib", TABLE is
 * "BsiInstalledBase AS ib" and companyKey is "ib.companyKey"; with no alias, each name equals its
 * BsiInstalledBase_ constant.
 */
package com.drasavo.crm.server.core.company.installedbase;

public class BsiInstalledBase_aliased {

  /**
   * Null when the instance was built without an alias.
   */
  public final String ALIAS;

  public final String TABLE;

  /**
   * Business number.
   */
  public final String businessKey;

  /**
   * Customer company.
   */
  public final String companyKey;

  public final String compositeKey;

  /**
   * Currency date, provides the correct version of the currency.
   */
  public final String currencyDate;

  /**
   * Currency Uid.
   */
  public final String currencyUid;

  /**
   * Start date of the price.
   */
  public final String evtStart;

  /**
   * Price.
   */
  public final String netPrice;

  public final String productUid;

  /**
   * Amount.
   */
  public final String quantity;

  /**
   * Supplier company.
   */
  public final String supplierCompanyKey;

  public final String ucCurrencyKey;

  public final String versionId;

  public final String joinBusiness;

  public final String joinCompany;

  public final String joinSupplierCompany;

  public final String joinUcCurrency;

  public BsiInstalledBase_aliased() {
    // With no alias, TABLE and every property name come out unprefixed.
    this(null);
  }

  public BsiInstalledBase_aliased(String alias) {
    // A null alias gives an empty suffix and an empty prefix, so no " AS " and no dot is emitted.
    String aliasTableSuffix = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiInstalledBase_.TABLE + aliasTableSuffix;
    businessKey = aliasPrefix + BsiInstalledBase_.businessKey;
    companyKey = aliasPrefix + BsiInstalledBase_.companyKey;
    compositeKey = aliasPrefix + BsiInstalledBase_.compositeKey;
    currencyDate = aliasPrefix + BsiInstalledBase_.currencyDate;
    currencyUid = aliasPrefix + BsiInstalledBase_.currencyUid;
    evtStart = aliasPrefix + BsiInstalledBase_.evtStart;
    netPrice = aliasPrefix + BsiInstalledBase_.netPrice;
    productUid = aliasPrefix + BsiInstalledBase_.productUid;
    quantity = aliasPrefix + BsiInstalledBase_.quantity;
    supplierCompanyKey = aliasPrefix + BsiInstalledBase_.supplierCompanyKey;
    ucCurrencyKey = aliasPrefix + BsiInstalledBase_.ucCurrencyKey;
    versionId = aliasPrefix + BsiInstalledBase_.versionId;
    joinBusiness = aliasPrefix + BsiInstalledBase_.joinBusiness;
    joinCompany = aliasPrefix + BsiInstalledBase_.joinCompany;
    joinSupplierCompany = aliasPrefix + BsiInstalledBase_.joinSupplierCompany;
    joinUcCurrency = aliasPrefix + BsiInstalledBase_.joinUcCurrency;
  }

  @Override
  public String toString() {
    // Returns TABLE, including any " AS alias" suffix, so the object can be concatenated straight
    // into a FROM clause.
    return TABLE;
  }
}
