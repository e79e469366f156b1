/*
 * Declares a fixed time-frame code type with key 80040, the "calendar" icon and four inner Long
 * codes whose IDs run from 80041 to 80044. Each code is labelled with a text key equal to its
 * class name. The type extends AbstractCodeType directly, so the entries come from these classes,
 * shown in @Order sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class TimeFrameCodeType extends AbstractCodeType<Long> {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TimeFrameCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 80040L;

	@Override
	public Long getId() {
		return ID;
	}

	public String getConfiguredText() {
		return Texts.get("TimeFrame");
	}

	public String getConfiguredIconId() {
		return "calendar";
	}

	@Order(10.0)
	public class ThisYearCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 80043L;

		public String getConfiguredText() {
			return Texts.get("ThisYearCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class LastYearCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 80041L;

		public String getConfiguredText() {
			return Texts.get("LastYearCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(30.0)
	public class NextYearCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 80042L;

		public String getConfiguredText() {
			return Texts.get("NextYearCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	/**
	 * Last by order and highest by ID at 80044. A new code needs an ID distinct from 80041 to
	 * 80044 and from the type's own 80040.
	 */
	@Order(40.0)
	public class ThisYearTotalCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 80044L;

		public String getConfiguredText() {
			return Texts.get("ThisYearTotalCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
