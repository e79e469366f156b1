/*
 * Checks the current user's right to a work (resource) record through the user that the record
 * belongs to. The work id goes into the permission name and a field. execCheckLevelData reads
 * USER_NR from ORS_RESOURCE where RESOURCE_NR matches :workId and passes it to ORS_UTIL.USER_PRIV
 * at the requested level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf Arbeiten (Ressourcen) zu prüfen
 */
public class ReadWorkPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadWorkPermission.class);
	private static final long serialVersionUID = 1L;

	private Long m_workId;

	public ReadWorkPermission() {
		super("ReadWork.*", -1);
	}

	public ReadWorkPermission(Long workId) {
		// Work 12 yields ReadWork.12; the default constructor yields ReadWork.* with a null id.
		super("ReadWork." + workId, -1);
		this.m_workId = workId;
	}

	public Long getWorkId() {
		return m_workId;
	}

	/**
	 * Liefert die Berechtigung des aktuellen Benutzers auf den Benutzer
	 * der Ressource
	 * 
	 * @throws ProcessingException
	 */
	@Override
	public Object[][] execCheckLevelData(int myrequiredLevel) throws ProcessingException {

		// 10 = LEVEL_OWN, 20 = LEVEL_OWN_OE
		if (myrequiredLevel == LEVEL_OWN) {
			// A work id with no ORS_RESOURCE row yields no result rows rather than an error.
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN)"
					+ ", USER_NR, :userNr, :organisationUid) " + 
					"FROM    ORS_RESOURCE " +
					"WHERE   RESOURCE_NR=:workId "
					 , this);
		}
		else if (myrequiredLevel == LEVEL_OWN_OE) {
			return SQL.select("SELECT  ORS_UTIL.USER_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN_OE)"
					+ ", USER_NR, :userNr, :organisationUid) " + 
					"FROM    ORS_RESOURCE " +
					"WHERE   RESOURCE_NR=:workId "
					 , this);
		}
		// Null for any other level.
		return null;
	}

}
