/*
 * Catalog code type whose getId names group CURRENCY of source VAMPIR, with CODE_VALUE_2 as id and
 * SHORT text, and holding the CHF key.
 */
package com.drasavo.crm.shared.services.code;

public class CatalogCurrencyCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "CURRENCY", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_2, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }

  public static final String CHF = "756";
}
