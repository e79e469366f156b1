/*
 * Names a catalog code group through a CatalogCodeId built from two fixed keys, with code value 1
 * as the id and the short text.
 */
package com.drasavo.crm.shared.services.code;

public class AccountBonusOptionCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "BSN_CAT_AVR", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }
}
