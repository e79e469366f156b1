/*
 * Grants the right to update a contact, optionally tied to one contact id. The level check finds
 * the ORS_VISIT row whose VISIT_NR equals the id and passes that row's USER_NR to
 * ORS_UTIL.USER_PRIV, so the right follows the user recorded on the visit.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateContactPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateContactPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_contactId;

  public UpdateContactPermission() {
    super("UpdateContact.*", -1);
  }

  public UpdateContactPermission(Long contactId) {
    super("UpdateContact." + contactId + "", -1);
    m_contactId = contactId;
  }

  public Long getContactId() {
    return m_contactId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == LEVEL_OWN) {
      // If no visit row matches the id, the query returns no rows rather than a privilege value.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_VISIT " + "WHERE   VISIT_NR=:contactId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_VISIT " + "WHERE   VISIT_NR=:contactId ", this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE are not checked here.
      return null;
    }
  }

}
