/*
 * Course-scoped permission named "DeleteCourse." plus a course id, or "DeleteCourse.*" without
 * one; execCheckLevelData passes :courseId to ORS_UTIL.PERSON_PRIV over DUAL for LEVEL_OWN and
 * LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteCoursePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCoursePermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_courseId;

  public DeleteCoursePermission() {
    // With no id, m_courseId stays null and level checks bind :courseId as null.
    super("DeleteCourse.*", -1);
  }

  public DeleteCoursePermission(java.lang.Long courseId) {
    super("DeleteCourse." + courseId, -1);
    m_courseId = courseId;
  }

  public java.lang.Long getCourseId() {
    return m_courseId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // :courseId is read through getCourseId on this; the course id goes into the argument
      // position that the participant permission fills with a person number.
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :courseId, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :courseId, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    return (Object[][]) null;
  }

}
