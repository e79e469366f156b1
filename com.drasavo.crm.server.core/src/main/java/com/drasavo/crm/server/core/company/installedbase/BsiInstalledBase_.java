/*
 * Names the entity and each of its properties as string constants, so the finder annotation, the
 * query conditions and the join declarations refer to properties by these values. Each value must
 * equal the property name that BsiInstalledBase passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.company.installedbase;

public interface BsiInstalledBase_ {

  /**
   * The entity name used in FROM clauses, not the table name.
   */
  public static final String TABLE = "BsiInstalledBase";

  /**
   * Business number.
   */
  public static final String businessKey = "businessKey";

  /**
   * Customer company.
   */
  public static final String companyKey = "companyKey";

  /**
   * The composite key property, which covers both companyKey and productUid.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Currency date, provides the correct version of the currency.
   */
  public static final String currencyDate = "currencyDate";

  /**
   * Currency Uid.
   */
  public static final String currencyUid = "currencyUid";

  /**
   * Start date of the price.
   */
  public static final String evtStart = "evtStart";

  /**
   * Price.
   */
  public static final String netPrice = "netPrice";

  public static final String productUid = "productUid";

  /**
   * Amount.
   */
  public static final String quantity = "quantity";

  /**
   * Supplier company.
   */
  public static final String supplierCompanyKey = "supplierCompanyKey";

  public static final String ucCurrencyKey = "ucCurrencyKey";

  public static final String versionId = "versionId";

  /**
   * These four join names match the private join getters of the entity and the properties in its
   * MetaJoins declaration.
   */
  public static final String joinBusiness = "joinBusiness";

  public static final String joinCompany = "joinCompany";

  public static final String joinSupplierCompany = "joinSupplierCompany";

  public static final String joinUcCurrency = "joinUcCurrency";

}
