/*
 * Identifies its catalog code group by a CatalogCodeId for "VAMPIR" and "FIMFRM_OPT", choosing
 * CODE_VALUE_1_ZERO_PREPENDED ids and SHORT_WITH_KEY text.
 */
package com.drasavo.crm.shared.services.code;

public class CardFeeCodeType extends AbstractCatalogCodeGroupCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "FIMFRM_OPT", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1_ZERO_PREPENDED,
        CatalogCodeId.CatalogCodeTextChoice.SHORT_WITH_KEY);
  }
}
