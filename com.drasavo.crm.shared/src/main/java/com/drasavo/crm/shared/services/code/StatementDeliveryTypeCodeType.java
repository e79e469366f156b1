/*
 * Points a catalog-backed code group at the pair VAMPIR and POP_DEL_METHD, choosing CODE_VALUE_1
 * as id and SHORT as text.
 */
package com.drasavo.crm.shared.services.code;

public class StatementDeliveryTypeCodeType extends AbstractCatalogCodeGroupCodeType {
	private static final long serialVersionUID = 1L;

	@Override
	public CatalogCodeId getId() {
		return new CatalogCodeId("VAMPIR", "POP_DEL_METHD", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
	}
}
