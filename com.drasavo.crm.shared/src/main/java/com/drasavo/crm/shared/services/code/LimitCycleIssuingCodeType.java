/*
 * The same four cycle names as LimitCycleCodeType, but keyed by an IssuingCodeId for the group
 * CLN_CYCLE, with ids '928' to '931' in place of '00' to '03'. getId chooses CODE_ID as the id
 * source, CODE_VALUE_1 as the external key source and LONG as the text. These match the defaults
 * of IssuingCodeId's two-argument constructor.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LimitCycleIssuingCodeType extends AbstractIssuingCodeType {

	private static final long serialVersionUID = 1L;

	@Override
	public IssuingCodeId getId() {
		return new IssuingCodeId("CLN_CYCLE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.LONG);
	}

	@Order(10.0)
	public class NoCycle extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		/**
		 * Ids are compared as strings, so '928' matches only the exact text, never the number 928.
		 */
		public static final String ID = "928";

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

		public static final String ID = "929";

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

		public static final String ID = "930";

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

		public static final String ID = "931";

		public PerMonth() {
			super();
		}

		@Override
		public String getId() {
			return ID;
		}

	}
}
