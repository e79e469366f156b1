/*
 * A fixed, String-keyed rating code type that loads nothing from a database. It has three codes,
 * ranked by Order: OK, Check Teamleader and NOK. Each code's id equals its display text, and each
 * returns a background color as a six-digit hex string. Only NokCode also sets a foreground color.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class KfpRatingCodeType extends AbstractCodeType<String> {

	private static final long serialVersionUID = 1L;

	public static final String ID = "KfpRating";

	/**
	 * The type label comes from the KFPScore text key, while the code texts below are literal
	 * strings that are not translated.
	 */
	public String getConfiguredText() {
		return Texts.get("KFPScore");
	}

	@Override
	public String getId() {
		return ID;
	}

	@Order(10.0)
	public class OkCode extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "OK";

		public OkCode() {
			super();
		}

		public String getConfiguredText() {
			return "OK";
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "00ff00";
		}

	}

	@Order(20.0)
	public class CheckTeamleaderCode extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		/**
		 * The id contains a space, so a lookup by id must use exactly 'Check Teamleader'.
		 */
		public static final String ID = "Check Teamleader";

		public CheckTeamleaderCode() {
			super();
		}

		public String getConfiguredText() {
			return "Check Teamleader";
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "ffff00";
		}

	}

	@Order(30.0)
	public class NokCode extends AbstractCode<String> {
		private static final long serialVersionUID = 1L;

		public static final String ID = "NOK";

		public NokCode() {
			super();
		}

		public String getConfiguredText() {
			return "NOK";
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "ff0000";
		}

		/**
		 * Only this code overrides the foreground color, giving its text a color string separate
		 * from its background.
		 */
		public String getConfiguredForegroundColor() {
			return "ffffff";
		}

	}
}
