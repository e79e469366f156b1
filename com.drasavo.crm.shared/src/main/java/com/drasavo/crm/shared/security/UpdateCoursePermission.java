/*
 * Grants the right to update a course, optionally tied to one course id. For LEVEL_OWN and
 * LEVEL_OWN_OE it passes the course id directly to ORS_UTIL.PERSON_PRIV through a DUAL select; any
 * other level returns null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateCoursePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCoursePermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_courseId;

  public UpdateCoursePermission() {
    super("UpdateCourse.*", -1);
  }

  /**
   * 15 yields "UpdateCourse.15"; without an id the "*" wildcard is used and m_courseId stays null.
   */
  public UpdateCoursePermission(Long courseId) {
    super("UpdateCourse." + courseId + "", -1);
    m_courseId = courseId;
  }

  public Long getCourseId() {
    return m_courseId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The :courseId bind comes from getCourseId.
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :courseId, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :courseId, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      return null;
    }
  }

}
