/*
 * Catalog code type whose getId names group CARDSCHEME of source VAMPIR, with CODE_VALUE_1 as id
 * choice and LONG text.
 */
package com.drasavo.crm.shared.services.code;

public class CatalogCardSchemeCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "CARDSCHEME", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.LONG);
  }

}
