/*
 * Permission to read one contact, or all contacts through the wildcard name. execCheckLevelData
 * looks up the contact's row in ORS_VISIT and passes that row's USER_NR to ORS_UTIL.USER_PRIV, so
 * the result depends on the user stored with the visit rather than on the contact number itself.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadContactPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadContactPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_contactId;

  public ReadContactPermission() {
    super("ReadContact.*", -1);
  }

  public ReadContactPermission(Long contactId) {
    super("ReadContact." + contactId, -1);
    m_contactId = contactId;
  }

  /**
   * Read as the :contactId bind, which is matched against VISIT_NR.
   */
  public Long getContactId() {
    return m_contactId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // If no visit row has this number, the query returns no rows instead of a privilege value.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_VISIT "
          + "WHERE   VISIT_NR=:contactId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_VISIT "
          + "WHERE   VISIT_NR=:contactId ", this);
    }
    return null;
  }

}
