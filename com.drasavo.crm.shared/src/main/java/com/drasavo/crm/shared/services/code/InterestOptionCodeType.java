/*
 * Catalog-based interest option codes, identified by a CatalogCodeId for VAMPIR and group FC1_OPT,
 * using CODE_VALUE_1 and SHORT texts.
 */
package com.drasavo.crm.shared.services.code;

public class InterestOptionCodeType extends AbstractCatalogCodeGroupCodeType {

  private static final long serialVersionUID = 1L;

  public InterestOptionCodeType() {
  }

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "FC1_OPT", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }
}
