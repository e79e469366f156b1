/*
 * Binds payback options to catalog "VAMPIR", group "MPC_OPT", keyed by CODE_VALUE_1 with short
 * texts. No codes are declared here.
 */
package com.drasavo.crm.shared.services.code;

public class PaybackOptionCodeType extends AbstractCatalogCodeGroupCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "MPC_OPT", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }
}
