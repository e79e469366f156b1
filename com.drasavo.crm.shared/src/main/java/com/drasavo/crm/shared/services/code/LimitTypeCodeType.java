/*
 * Limit type codes keyed by a CatalogCodeId for VAMPIR and the group CLN_LIMIT_TYPE, with
 * CODE_VALUE_1 as the id and VALUE_2_WITH_KEY as the text. There is a single inner code, NoCode
 * with id '00'. Alongside it, String constants name other limit type keys that callers can compare
 * against code ids.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LimitTypeCodeType extends AbstractCatalogCodeGroupCodeType {

	private static final long serialVersionUID = 1L;

	@Override
	public CatalogCodeId getId() {
		return new CatalogCodeId("VAMPIR", "CLN_LIMIT_TYPE", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.VALUE_2_WITH_KEY);
	}

	public static final String GLOBAL_LIMIT_CUSTOMER = "01";
	public static final String GLOBAL_LIMIT_ISSUER = "02";
	public static final String CARD_TOTAL = "03";
	public static final String CASH_TOTAL = "04";
	public static final String ATM_CREDIT = "07";
	public static final String ATM_DEBIT = "08";
	public static final String FUEL = "09";
	public static final String CASH_TOTAL_2 = "06";
	public static final String STANDIN_DEBIT = "15";
	public static final String STANDIN_DEBIT_CASH = "16";

	/**
	 * Keys starting with D sit beside the two-digit numeric keys; all of them are plain strings,
	 * so compare them with equals and not as numbers.
	 */
	public static final String ATM_CREDIT_DAILY = "D1";
	public static final String STANDIN_DEBIT_DAILY = "D2";
	public static final String STANDIN_DEBIT_CASH_DAILY = "D3";
	public static final String STANDIN_DEBIT_MONTHLY = "D4";
	public static final String STANDIN_DEBIT_CASH_MONTHLY = "D5";

	@Order(10.0)
	public class NoCode extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "00";

		public NoCode() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

		/**
		 * Builds the text from the literal prefix '00 - ' and the AvailableAmount translation; it
		 * does not use any configured text.
		 */
		@Override
		public String getText() {
			return "00 - " + Texts.get("AvailableAmount");
		}

	}

}
