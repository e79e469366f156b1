/*
 * Declares a fixed user salary code type with key 455834, the "gear" icon and three inner Long
 * codes: EnFixlohnCode, EnMonatslohnCode and EnStundenlohnCode. Each code is labelled by a text
 * key equal to its class name. The type extends AbstractCodeType directly, so the entries are
 * these classes in @Order sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class UserSalaryCodeType extends AbstractCodeType<Long> {
	private static IScoutLogger logger = ScoutLogManager.getLogger(UserSalaryCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * The codes use 455842 to 455844, leaving a gap after this type key; new codes must avoid all
	 * four values.
	 */
	public static final long ID = 455834L;

	@Override
	public Long getId() {
		return ID;
	}

	public String getConfiguredText() {
		return Texts.get("MitarbeiterLohntyp");
	}

	public String getConfiguredIconId() {
		return "gear";
	}

	@Order(10.0)
	public class EnFixlohnCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 455843L;

		public String getConfiguredText() {
			return Texts.get("EnFixlohnCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class EnMonatslohnCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 455842L;

		public String getConfiguredText() {
			return Texts.get("EnMonatslohnCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(30.0)
	public class EnStundenlohnCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 455844L;

		public String getConfiguredText() {
			return Texts.get("EnStundenlohnCode");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
