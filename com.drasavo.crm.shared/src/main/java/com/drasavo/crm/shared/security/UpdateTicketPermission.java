/*
 * Guards updates to a single ticket. The level check finds the person on the ticket's latest
 * ORS_PROBLEM_HISTORY entry and asks ORS_UTIL.PERSON_PRIV about that person, so the result depends
 * on history rows, not on a number held by the permission.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateTicketPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateTicketPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null in the wildcard instance. It is bound as :ticketId through getTicketId and compared with
   * PROBLEM_NR.
   */
  private Long m_ticketId;

  public UpdateTicketPermission() {
    super("UpdateTicket.*", -1);
  }

  public UpdateTicketPermission(Long ticketId) {
    // Ticket 15 gives the name UpdateTicket.15, and a null id gives UpdateTicket.null.
    super("UpdateTicket." + ticketId, -1);
    m_ticketId = ticketId;
  }

  public Long getTicketId() {
    return m_ticketId;
  }

  // checks the privilege on the person of the ticket's most recent history entry
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // The correlated subquery picks the largest EVT_START for this ticket, so with entries at t1
      // < t2 the t2 entry's PERSON_NR is checked. ROWNUM=1 keeps one row when several entries
      // share that time, and a ticket with no history rows yields no rows.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PH.PERSON_NR, :userNr, :organisationUid) "
          + "FROM    ORS_PROBLEM_HISTORY PH "
          + "WHERE   PH.PROBLEM_NR=:ticketId "
          + "AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) "
          + "AND     ROWNUM=1 "
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PH.PERSON_NR, :userNr, :organisationUid) "
          + "FROM    ORS_PROBLEM_HISTORY PH "
          + "WHERE   PH.PROBLEM_NR=:ticketId "
          + "AND     PH.EVT_START=(SELECT MAX(X.EVT_START) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=PH.PROBLEM_NR) "
          + "AND     ROWNUM=1 "
          , this);
    }
    else {
      // Other required levels return null with no query.
      data = null;
    }
    return data;
  }

}
