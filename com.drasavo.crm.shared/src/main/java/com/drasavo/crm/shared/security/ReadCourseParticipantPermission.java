/*
 * Permission to read course participants, keyed by person number. execCheckLevelData passes that
 * number and the required level to ORS_UTIL.PERSON_PRIV together with the :userNr and
 * :organisationUid binds.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCourseParticipantPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCourseParticipantPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_personNr;

  public ReadCourseParticipantPermission() {
    super("ReadCourseParticipant.*", -1);
  }

  /**
   * The name is built by concatenation, for example 7L gives "ReadCourseParticipant.7". The same
   * number feeds :personNr through getPersonNr.
   */
  public ReadCourseParticipantPermission(Long personNr) {
    super("ReadCourseParticipant." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Only the two levels are answered by a query. Others return null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    return null;
  }
}
