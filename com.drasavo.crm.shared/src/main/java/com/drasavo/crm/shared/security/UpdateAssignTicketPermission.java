/*
 * Guards changes to ticket assignments at two scopes. The no-argument form names the whole class,
 * and the id form names one ticket and keeps its id. For LEVEL_OWN or LEVEL_OWN_OE,
 * execCheckLevelData takes the person from the ticket's latest history entry and rates it with
 * ORS_UTIL.PERSON_PRIV against the current user and organisation. Every other level gets null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Recht auf UpdateAssignTicket (write)
 * 
 */
public class UpdateAssignTicketPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateAssignTicketPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_ticketId;

  /**
   * Alle Zuweisungen von Problemen (Ticket) (für Auswahl der gesamten Klasse)
   */
  public UpdateAssignTicketPermission() {
    // The class-wide form leaves m_ticketId null, so the :ticketId bind matches no history row.
    super("UpdateAssignTicket.*", -1);
  }

  /**
   * Zuweisungen von Problemen (Ticket) (für einzelne Zuweisung von Problem / Eintrag im Permission Cache)
   */
  public UpdateAssignTicketPermission(Long ticketId) {
    // Example: ticket 7 gives the name "UpdateAssignTicket.7". The id is also kept for the
    // :ticketId bind.
    super("UpdateAssignTicket." + ticketId, -1);
    m_ticketId = ticketId;
  }

  public Long getTicketId() {
    return m_ticketId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The subquery picks the row with the greatest EVT_START for this ticket, so the privilege
      // follows the current assignee. ROWNUM=1 keeps a single row when two entries share that
      // timestamp.
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PH.PERSON_NR, :userNr, :organisationUid) "
          + "FROM    ORS_PROBLEM_HISTORY PH "
          + "WHERE   PH.PROBLEM_NR=:ticketId "
          + "AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) "
          + "AND     ROWNUM=1 "
          , new Object[]{this});
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      // Same query as the LEVEL_OWN branch. Only the level passed to PERSON_PRIV differs.
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PH.PERSON_NR, :userNr, :organisationUid) "
          + "FROM    ORS_PROBLEM_HISTORY PH "
          + "WHERE   PH.PROBLEM_NR=:ticketId "
          + "AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) "
          + "AND     ROWNUM=1 "
          , new Object[]{this});
    }
    // Levels other than LEVEL_OWN and LEVEL_OWN_OE get null and run no query.
    return null;
  }
}
