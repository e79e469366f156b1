/*
 * Declares a fixed code type with key 121153, the "date-time" icon and seven inner Long codes,
 * each labelled by a text key equal to its class name. Their IDs fill 121154 to 121160 without
 * gaps, but the @Order values 10 to 70 set a different sequence. The list therefore shows InAWeek,
 * InAMonth, Today, ThisMonth, NextMonth, ThisWeek and NextWeek, in that order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class TimestampCodeType extends AbstractCodeType<Long> {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TimestampCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 121153L;

	@Override
	public Long getId() {
		return ID;
	}

	public String getConfiguredText() {
		return Texts.get("Timestamp");
	}

	public String getConfiguredIconId() {
		return "date-time";
	}

	/**
	 * Order 10 makes this the first entry although its ID 121155 is not the lowest; code IDs and
	 * positions are independent here.
	 */
	@Order(10.0)
	public class InAWeekCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121155L;

		public String getConfiguredText() {
			return Texts.get("InAWeekCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class InAMonthCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121156L;

		public String getConfiguredText() {
			return Texts.get("InAMonthCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(30.0)
	public class TodayCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121154L;

		public String getConfiguredText() {
			return Texts.get("TodayCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	/**
	 * ID 121160 is the highest of the seven, so a new code needs a value outside 121153 to 121160
	 * to stay unique within this type.
	 */
	@Order(40.0)
	public class ThisMonthCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121160L;

		public String getConfiguredText() {
			return Texts.get("ThisMonthCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(50.0)
	public class NextMonthCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121158L;

		public String getConfiguredText() {
			return Texts.get("NextMonthCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(60.0)
	public class ThisWeekCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121159L;

		public String getConfiguredText() {
			return Texts.get("ThisWeekCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(70.0)
	public class NextWeekCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 121157L;

		public String getConfiguredText() {
			return Texts.get("NextWeekCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
