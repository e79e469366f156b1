/*
 * Limit cycle codes keyed by a CatalogCodeId built from VAMPIR, the group CLN_CYCLE, CODE_VALUE_1
 * as the id choice and SHORT_WITH_KEY as the text choice. Four fixed String codes, '00' to '03',
 * are declared as inner classes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LimitCycleCodeType extends AbstractCatalogCodeGroupCodeType {

	private static final long serialVersionUID = 1L;

	@Override
	public CatalogCodeId getId() {
		return new CatalogCodeId("VAMPIR", "CLN_CYCLE", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT_WITH_KEY);
	}

	@Order(10.0)
	public class NoCycle extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		/**
		 * Two-digit string ids keep the leading zero, so '00' and '0' are different codes.
		 */
		public static final String ID = "00";

		public NoCycle() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class PerCycle extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "01";

		public PerCycle() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

	}

	@Order(30.0)
	public class PerDay extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "02";

		public PerDay() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class PerMonth extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "03";

		public PerMonth() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

	}
}
