/*
 * Contact-scoped permission named "DeleteContact." plus a contact id, or "DeleteContact.*" without
 * one; execCheckLevelData looks up the row's USER_NR in ORS_VISIT by VISIT_NR and hands it to
 * ORS_UTIL.USER_PRIV with LEVEL_OWN or LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteContactPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteContactPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_contactId;

  public DeleteContactPermission() {
    super("DeleteContact.*", -1);
  }

  public DeleteContactPermission(java.lang.Long contactId) {
    super("DeleteContact." + contactId, -1);
    m_contactId = contactId;
  }

  public java.lang.Long getContactId() {
    return m_contactId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The contact id is matched against ORS_VISIT.VISIT_NR; an id with no visit row gives an
      // empty result, and a null id matches nothing.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) FROM    ORS_VISIT WHERE   VISIT_NR=:contactId ", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      // Identical to the LEVEL_OWN query apart from the level constant.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) FROM    ORS_VISIT WHERE   VISIT_NR=:contactId ", new Object[] { this });
    }
    // Other levels return null.
    return (Object[][]) null;
  }

}
