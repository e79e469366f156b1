/*
 * Hierarchy permission whose name can carry a course-participant number and whose two CRM levels
 * are resolved by ORS_UTIL.PERSON_PRIV, not the USER_PRIV call used by the sibling permissions.
 * The one-argument constructor stores the number and appends it to the name. execCheckLevelData
 * binds this object, so the number reaches the query through getParam1.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateCourseParticipantPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCourseParticipantPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_courseParticipantNr;

  public CreateCourseParticipantPermission() {
    // Wildcard name with level -1; the number stays null, so :param1 would bind null in a level
    // query.
    super("CreateCourseParticipant.*", -1);
  }

  public CreateCourseParticipantPermission(Long courseParticipantNr) {
    // For 9 the name is "CreateCourseParticipant.9"; a null argument yields
    // "CreateCourseParticipant.null".
    super("CreateCourseParticipant." + courseParticipantNr, -1);
    m_courseParticipantNr = courseParticipantNr;
  }

  // bound by name as :param1 in the statements below
  public Long getParam1() {
    // Renaming this getter changes the bind name and breaks both selects, which refer to :param1.
    return m_courseParticipantNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Levels 10 and 20 each run a one-row select from DUAL, identical except for the level
    // constant.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    // Any other required level, for example 0, returns null without querying.
    return (Object[][]) null;
  }

}
