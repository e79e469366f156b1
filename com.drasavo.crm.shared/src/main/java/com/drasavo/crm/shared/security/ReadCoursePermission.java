/*
 * Permission to read courses, keyed by course id. execCheckLevelData passes that id and the
 * required level to ORS_UTIL.PERSON_PRIV together with the :userNr and :organisationUid binds.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCoursePermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCoursePermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_courseId;

  public ReadCoursePermission() {
    super("ReadCourse.*", -1);
  }

  public ReadCoursePermission(Long courseId) {
    super("ReadCourse." + courseId, -1);
    m_courseId = courseId;
  }

  /**
   * This getter supplies the :courseId bind. Renaming it breaks both queries.
   */
  public Long getCourseId() {
    return m_courseId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // The two branches differ only in the level constant. Other levels return null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :courseId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :courseId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    return null;
  }
}
