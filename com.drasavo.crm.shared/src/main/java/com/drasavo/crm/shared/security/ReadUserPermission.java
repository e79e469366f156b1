/*
 * Checks the current user's right to read a user record. The user number is kept in m_userNr and
 * appended to the permission name. execCheckLevelData selects ORS_UTIL.USER_PRIV from DUAL at the
 * requested level, binding :userNr into both the person and the user argument.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Berechtigung den Benutzer zu lesen
 */

public class ReadUserPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadUserPermission.class);

	private static final long serialVersionUID = 1L;

	private Long m_userNr;

	public ReadUserPermission() {
		super("ReadUser.*", -1);
	}

	/**
	 * @param userNr
	 */
	public ReadUserPermission(Long userNr) {
		// User 5 gives ReadUser.5; the no-argument constructor gives ReadUser.* and leaves
		// m_userNr null.
		super("ReadUser." + userNr, -1);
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
			// The one DUAL row carries a single value, the privilege returned by the function.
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
		// Levels other than own and own-organisation return null.
		return null;
	}

}
