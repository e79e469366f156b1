/*
 * Person-scoped permission named "DeleteCourseParticipant." plus a person number, or the ".*" form
 * without one; execCheckLevelData calls ORS_UTIL.PERSON_PRIV, not USER_PRIV, over DUAL with
 * :personNr for LEVEL_OWN and LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteCourseParticipantPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCourseParticipantPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_personNr;

  public DeleteCourseParticipantPermission() {
    super("DeleteCourseParticipant.*", -1);
  }

  public DeleteCourseParticipantPermission(java.lang.Long personNr) {
    super("DeleteCourseParticipant." + personNr, -1);
    // For example, personNr 42 gives the name "DeleteCourseParticipant.42", and null gives
    // "DeleteCourseParticipant.null".
    m_personNr = personNr;
  }

  public java.lang.Long getPersonNr() {
    return m_personNr;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // :personNr resolves via getPersonNr on this; the query reads no table, so the number is
      // passed to the function without any lookup.
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    // Other levels return null.
    return (Object[][]) null;
  }

}
