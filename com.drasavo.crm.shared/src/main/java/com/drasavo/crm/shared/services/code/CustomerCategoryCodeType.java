/*
 * Declares a customer-category code type keyed by a CatalogCodeId that is rebuilt on each getId
 * call. It also declares the String constants PAK and BPK and defines no inner codes.
 */
package com.drasavo.crm.shared.services.code;

public class CustomerCategoryCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  public static final String PAK = "PAK";
  public static final String BPK = "BPK";

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "SYS_CUCAT", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT_WITH_KEY);
  }
}
