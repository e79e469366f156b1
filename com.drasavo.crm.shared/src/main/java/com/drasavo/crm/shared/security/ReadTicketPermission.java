/*
 * Checks a user's right to read one ticket by deriving that right from the person on the ticket's
 * newest history entry. The constructor puts the ticket id into the permission name and stores it.
 * execCheckLevelData passes this object to SQL.select as the bind source, so the stored id becomes
 * :ticketId. The query asks ORS_UTIL.PERSON_PRIV for the privilege at the requested level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Permission, um Zugriff auf Tickets zu prüfen
 */
public class ReadTicketPermission extends BasicCrmPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTicketPermission.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Null for the wildcard instance; otherwise the ticket that is bound as :ticketId.
	 */
	private Long m_ticketId;

	public ReadTicketPermission() {
		super("ReadTicket.*", -1);
	}

	public ReadTicketPermission(Long ticketId) {
		// E.g. ticket 42 gives the name ReadTicket.42, and a null id gives ReadTicket.null through
		// string concatenation.
		super("ReadTicket." + ticketId, -1);
		this.m_ticketId = ticketId;
	}

	public Long getTicketId() {
		return m_ticketId;
	}

	/**
	 * Liefert die Berechtigung des aktuellen Benutzers auf die Person des
	 * letzten Verlaufseintrags des Tickets
	 * 
	 * @throws ProcessingException
	 */
	@Override
	public Object[][] execCheckLevelData(int myrequiredLevel) throws ProcessingException {

		// 10 = LEVEL_OWN, 20 = LEVEL_OWN_OE
		if (myrequiredLevel == LEVEL_OWN) {
			// Keeps only the history row with the latest EVT_START; if several rows share that
			// time, ROWNUM=1 keeps one of them, and a ticket without history yields no rows.
			return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN)"
					+ ", PH.PERSON_NR, :userNr, :organisationUid) " + 
					"FROM    ORS_PROBLEM_HISTORY PH " + 
					"WHERE   PH.PROBLEM_NR=:ticketId " + 
					"AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) " +
					"AND     ROWNUM=1 "
					 , this);
		}
		else if (myrequiredLevel == LEVEL_OWN_OE) {
			return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV("
					+ "::level(BasicCrmPermission.LEVEL_OWN_OE)"
					+ ", PH.PERSON_NR, :userNr, :organisationUid) " + 
					"FROM    ORS_PROBLEM_HISTORY PH " + 
					"WHERE   PH.PROBLEM_NR=:ticketId " + 
					"AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) " +
					"AND     ROWNUM=1 "
					 , this);
		}
		// Levels other than the two handled return null instead of query data.
		return null;
	}

}
