/*
 * Declares the user working-permit code type with key 455831 on the AbstractSqlCodeType base,
 * supplying only the WorkingPermit label and the "gear" icon, with no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class UserWorkingPermitCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(UserWorkingPermitCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, autoboxed to Long by getId.
	 */
	public static final long ID = 455831L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("WorkingPermit");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

}
