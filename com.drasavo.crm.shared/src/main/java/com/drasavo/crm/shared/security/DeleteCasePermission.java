/*
 * Case-scoped permission named "DeleteCase." plus a case number, or "DeleteCase.*" without one;
 * implies adds a process check to the inherited match, and execCheckLevelData answers both
 * LEVEL_OWN and LEVEL_OWN_OE with one query on the case's current step.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.util.PermissionUtility;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

import java.security.Permission;

public class DeleteCasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCasePermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_caseNr;

  public DeleteCasePermission() {
    super("DeleteCase.*", -1);
  }

  public DeleteCasePermission(java.lang.Long caseNr) {
    super("DeleteCase." + caseNr, -1);
    m_caseNr = caseNr;
  }

  public java.lang.Long getCaseNr() {
    return m_caseNr;
  }

  @Override
  public boolean implies(Permission p) {
    // The process check runs only after the inherited match succeeds and uses the case number of
    // the checked permission p, not this one; a p with a null number keeps the inherited result.
    boolean result = super.implies(p);
    if (result) {
      // a concrete case additionally requires the process permissions
      if (p instanceof DeleteCasePermission && ((DeleteCasePermission) p).m_caseNr != null) {
        result = PermissionUtility.checkProcessPermissions(((DeleteCasePermission) p).m_caseNr);
      }
    }
    return result;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN || requiredLevel == LEVEL_OWN_OE) {
      // The level is bound as :requiredLevel through NVPair. One branch takes the current step's
      // responsible user when it is not 0. The other applies when :userNr is in that step's
      // responsible team for the week TRUNC(SYSDATE, 'DAY') yields. UNION drops duplicate rows.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, CS.RESPONSIBLE_USER_NR, :userNr, :organisationUid) FROM    ORS_CASE C, ORS_CASE_STEP CS WHERE   C.CASE_NR=CS.CASE_NR AND     C.CURRENT_STEP_UID=CS.STEP_UID AND     C.CASE_NR=:caseNr AND     CS.RESPONSIBLE_USER_NR!=0 UNION SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, CS.RESPONSIBLE_USER_NR, :userNr, :organisationUid) FROM    ORS_CASE C, ORS_CASE_STEP CS, ORS_TEAM_USER_WEEK TUW WHERE   C.CASE_NR=CS.CASE_NR AND     C.CURRENT_STEP_UID=CS.STEP_UID AND     CS.RESPONSIBLE_TEAM_NR=TUW.TEAM_NR AND     TUW.USER_NR=:userNr AND     TUW.WEEK=TRUNC(SYSDATE, 'DAY') AND     C.CASE_NR=:caseNr ", new Object[] { this, new NVPair("requiredLevel", requiredLevel) });
    }
    return (Object[][]) null;
  }
}
