package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission to delete a contact. Contacts are stored in ORS_VISIT, and the contactId is matched
 * against VISIT_NR.
 */
public class DeleteContactPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteContactPermission.class);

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

  /**
   * The owner comes from ORS_VISIT.USER_NR. A missing visit row yields no rows. Levels other than
   * 10 and 20 return null.
   */
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == 10) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) FROM    ORS_VISIT WHERE   VISIT_NR=:contactId ", new Object[] { this });
    }
    else if (requiredLevel == 20) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) FROM    ORS_VISIT WHERE   VISIT_NR=:contactId ", new Object[] { this });
    }
    return (Object[][]) null;
  }

}
