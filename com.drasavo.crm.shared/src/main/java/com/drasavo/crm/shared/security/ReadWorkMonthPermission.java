/*
 * Checks the current user's right to a person's work months. The person number is stored and
 * appended to the permission name. execCheckLevelData looks up ORS_UTIL.USER_PRIV for that
 * :personNr against :userNr through a single-row DUAL select, choosing the level argument that
 * matches the requested level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf Arbeitsmonate einer Person zu prüfen
 */
public class ReadWorkMonthPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadWorkMonthPermission.class);
	private static final long serialVersionUID = 1L;

	private Long m_personNr;

	public ReadWorkMonthPermission() {
		super("ReadWorkMonth.*", -1);
	}

	public ReadWorkMonthPermission(Long personNr) {
		// E.g. person 3 gives ReadWorkMonth.3; the no-argument form gives ReadWorkMonth.* and
		// leaves m_personNr null.
		super("ReadWorkMonth." + personNr, -1);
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
			// The :personNr bind is read from this object, the bind source passed to SQL.select.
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
		// Other levels return null.
		return null;
	}

}
