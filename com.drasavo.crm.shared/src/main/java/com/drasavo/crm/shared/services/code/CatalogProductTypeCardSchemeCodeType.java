package com.drasavo.crm.shared.services.code;

/**
 * Identifiers linking the product type code with the card scheme code
 */
public class CatalogProductTypeCardSchemeCodeType extends AbstractCatalogCodeGroupCodeType {
  /**
   * Keyed by code value 1 with short texts, like the product type group.
   */
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "PRODTYPESCHEME", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }
}
