/*
 * Checks the current user's right to a person's yearly data. Construction stores the person number
 * and appends it to the permission name. execCheckLevelData then selects ORS_UTIL.USER_PRIV from
 * DUAL for :personNr and :userNr, passing the level that matches the requested own or
 * own-organisation level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf Jahresdaten einer Person zu prüfen
 */
public class ReadYearlyDataPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadYearlyDataPermission.class);
	private static final long serialVersionUID = 1L;

	private Long m_personNr;

	public ReadYearlyDataPermission() {
		super("ReadYearlyData.*", -1);
	}

	public ReadYearlyDataPermission(Long personNr) {
		// Person 9 yields ReadYearlyData.9; the default constructor yields ReadYearlyData.* with a
		// null person.
		super("ReadYearlyData." + personNr, -1);
		this.m_personNr = personNr;
	}

	public Long getPersonNr() {
		return m_personNr;
	}

	/**
	 * Liefert aktuelle Berechtigung der Person-Nr
	 * für den aktuellen Benutzer
	 * 
	 * @throws ProcessingException
	 */
	@Override
	public Object[][] execCheckLevelData(int myrequiredLevel) throws ProcessingException {

		// 10 = LEVEL_OWN, 20 = LEVEL_OWN_OE
		if (myrequiredLevel == LEVEL_OWN) {
			// Returns one row with one value, the function result, since DUAL has one row.
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN)"
					+ ", :personNr, :userNr, :organisationUid) " +
					"FROM    DUAL"
					, this);
		}
		else if (myrequiredLevel == LEVEL_OWN_OE) {
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN_OE)"
					+ ", :personNr, :userNr, :organisationUid) " +
					"FROM    DUAL"
					, this);
		}
		// Null for other levels.
		return null;
	}

}
