/*
 * Permission to read calendars, either in the ReadCalendar.* form or for one calendar id. For the
 * own and own-organisation-unit levels it passes the calendar id itself as the second argument of
 * ORS_UTIL.USER_PRIV, selecting from DUAL instead of reading an owner column from a table.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCalendarPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCalendarPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Calendar id bound as :calendarId; null when built with the no-argument constructor.
   */
  private Long m_calendarId;

  public ReadCalendarPermission() {
    super("ReadCalendar.*", -1);
  }

  public ReadCalendarPermission(Long calendarId) {
    super("ReadCalendar." + calendarId, -1);
    m_calendarId = calendarId;
  }

  public Long getCalendarId() {
    return m_calendarId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :calendarId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :calendarId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else {
      // Levels other than the two own-scoped ones return null.
      return null;
    }
  }
}
