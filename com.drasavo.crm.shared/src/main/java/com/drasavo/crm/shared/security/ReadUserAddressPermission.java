/*
 * Checks the current user's right to read a user's address data. A user number is stored and
 * encoded into the permission name. execCheckLevelData sends one DUAL query to ORS_UTIL.USER_PRIV
 * at the requested level, binding both the person and the user argument from :userNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Berechtigung die Benutzeradressen zu lesen
 */

public class ReadUserAddressPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadUserAddressPermission.class);

	private static final long serialVersionUID = 1L;

	private Long m_userNr;

	public ReadUserAddressPermission() {
		super("ReadUserAddress.*", -1);
	}

	/**
	 * @param userNr
	 */
	public ReadUserAddressPermission(Long userNr) {
		// User 5 gives ReadUserAddress.5; the no-argument constructor uses ReadUserAddress.* and
		// leaves m_userNr null.
		super("ReadUserAddress." + userNr, -1);
		this.m_userNr = userNr;
	}

	/**
	 * @return the userNr
	 */
	public Long getUserId() {
		return m_userNr;
	}

	/**
	 * Liefert aktuelle Berechtigung der uid für den aktuellen Benutzer
	 * (ORS_UTIL.USER_PRIV(...))
	 * 
	 * @throws ProcessingException
	 */
	@Override
	public Object[][] execCheckLevelData(int myrequiredLevel) throws ProcessingException {
		// 10 = LEVEL_OWN, 20 = LEVEL_OWN_OE
		if (myrequiredLevel == LEVEL_OWN) {
			// Selecting from DUAL returns exactly one row holding the function's result for the
			// bound values.
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN)"
					+ ", :userNr, :userNr, :organisationUid) "
					+ "FROM    DUAL", this);
		}
		else if (myrequiredLevel == LEVEL_OWN_OE) {
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN_OE)"
					+ ", :userNr, :userNr, :organisationUid) "
					+ "FROM    DUAL", this);
		}
		// Levels other than own and own-organisation yield null.
		return null;
	}

}
