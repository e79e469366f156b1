/*
 * Catalog code type whose getId names group COUNTRY of source VAMPIR, with CODE_VALUE_1 as id and
 * SHORT text.
 */
package com.drasavo.crm.shared.services.code;

public class CatalogCountryCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "COUNTRY", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }

}
