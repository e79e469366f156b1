/*
 * Declares a fixed String-keyed score code type with key "VaseScore" and six inner codes whose IDs
 * are the strings "1" to "6". Each code uses its ID directly as its display text rather than a
 * text key, and @Order keeps the codes in numeric sequence. Background colors group the scores in
 * three bands: scores 1 to 3 share one value, 4 and 5 a second, and 6 a third.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class VaseScoreCodeType extends AbstractCodeType<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys are Strings, so a score such as "6" is matched as text, not as a number.
	 */
	public static final String ID = "VaseScore";

	public String getConfiguredText() {
		return Texts.get("VASEScore");
	}

	@Override
	public String getId() {
		return ID;
	}

	@Order(10.0)
	public class VaseScore1Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "1";

		/**
		 * Returns the ID itself, so the label is the untranslated "1"; all six codes follow the
		 * same pattern.
		 */
		public String getConfiguredText() {
			return ID;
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
	public class VaseScore2Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "2";

		public String getConfiguredText() {
			return ID;
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "00ff00";
		}

	}

	@Order(30.0)
	public class VaseScore3Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "3";

		public String getConfiguredText() {
			return ID;
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "00ff00";
		}

	}

	@Order(40.0)
	public class VaseScore4Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "4";

		public String getConfiguredText() {
			return ID;
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "ffff00";
		}

	}

	@Order(50.0)
	public class VaseScore5Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "5";

		public String getConfiguredText() {
			return ID;
		}

		@Override
		public String getId() {
			return ID;
		}

		public String getConfiguredBackgroundColor() {
			return "ffff00";
		}

	}

	@Order(60.0)
	public class VaseScore6Code extends AbstractCode<String> {

		private static final long serialVersionUID = 1L;
		public static final String ID = "6";

		public String getConfiguredText() {
			return ID;
		}

		@Override
		public String getId() {
			return ID;
		}

		/**
		 * Only score 6 uses this value. Changing a band means editing each code in it, for example
		 * both 4 and 5.
		 */
		public String getConfiguredBackgroundColor() {
			return "ff0000";
		}

	}
}
