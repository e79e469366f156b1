/*
 * Checks the current user's right to one person's timesheet at the own or own-organisation level.
 * The person number goes into the permission name and a field. execCheckLevelData binds it as
 * :personNr in a single-row DUAL query that returns ORS_UTIL.USER_PRIV for that person and
 * :userNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf die Zeiterfassung einer Person zu prüfen
 */
public class ReadTimesheetPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTimesheetPermission.class);
	private static final long serialVersionUID = 1L;

	private Long m_personNr;

	public ReadTimesheetPermission() {
		super("ReadTimesheet.*", -1);
	}

	public ReadTimesheetPermission(Long personNr) {
		// E.g. person 7 yields ReadTimesheet.7; without an argument the name ends in the wildcard
		// .* and m_personNr stays null.
		super("ReadTimesheet." + personNr, -1);
		this.m_personNr = personNr;
	}

	public Long getPersonNr() {
		return m_personNr;
	}

	/**
	 * Liefert aktuelle Berechtigung der Personennummer
	 * für den aktuellen Benutzer
	 * 
	 * @throws ProcessingException
	 */
	@Override
	public Object[][] execCheckLevelData(int myrequiredLevel) throws ProcessingException {

		// 10 = LEVEL_OWN, 20 = LEVEL_OWN_OE
		if (myrequiredLevel == LEVEL_OWN) {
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
		// Any other requested level returns null.
		return null;
	}

}
