/*
 * Checks the current user's right to one person's timesheet report. The constructor puts the
 * person number into the permission name and into m_personNr. execCheckLevelData then runs a
 * one-row DUAL query, with this object as bind source, that returns ORS_UTIL.USER_PRIV for
 * :personNr and :userNr at the own or own-organisation level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf den Zeiterfassungsbericht einer Person zu prüfen
 */
public class ReadTimesheetReportPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTimesheetReportPermission.class);
	private static final long serialVersionUID = 1L;

	private Long m_personNr;

	public ReadTimesheetReportPermission() {
		super("ReadTimesheetReport.*", -1);
	}

	public ReadTimesheetReportPermission(Long personNr) {
		// Person 7 gives ReadTimesheetReport.7, and a null person gives ReadTimesheetReport.null,
		// since string concatenation prints null.
		super("ReadTimesheetReport." + personNr, -1);
		this.m_personNr = personNr;
	}

	public Long getPersonNr() {
		return m_personNr;
	}

	/**
	 * Liefert aktuelle Berechtigung der Person-Nummer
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
		// Any level besides the two above returns null.
		return null;
	}

}
