/*
 * Permission to read cases, for any case (ReadCase.*) or one case number. A specific case is
 * implied only if the base class agrees and PermissionUtility.checkProcessPermissions accepts the
 * case. For the own levels the database rates the responsible user of the case's current step,
 * plus the current user when listed in the step's responsible team for the week containing today.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.util.PermissionUtility;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

import java.security.Permission;

public class ReadCasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCasePermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Case number bound as :caseNr; when null, implies skips the process check.
   */
  private Long m_caseNr;

  public ReadCasePermission() {
    super("ReadCase.*", -1);
  }

  public ReadCasePermission(Long caseNr) {
    super("ReadCase." + caseNr, -1);
    m_caseNr = caseNr;
  }

  public Long getCaseNr() {
    return m_caseNr;
  }

  @Override
  public boolean implies(Permission p) {
    // A base-class denial stands; the process check can only turn a grant on, say, case 7 into
    // false.
    boolean result = super.implies(p);
    if (result && p instanceof ReadCasePermission) {
      if (((ReadCasePermission) p).m_caseNr != null) {
        result = PermissionUtility.checkProcessPermissions(((ReadCasePermission) p).m_caseNr);
      }
    }
    return result;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Both own-scoped levels share one query, the level going in through the requiredLevel NVPair
    // instead of being written into the SQL.
    if (requiredLevel == LEVEL_OWN || requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, CS.RESPONSIBLE_USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_CASE C, ORS_CASE_STEP CS "
          + "WHERE   C.CASE_NR=CS.CASE_NR "
          + "AND     C.CURRENT_STEP_UID=CS.STEP_UID "
          + "AND     C.CASE_NR=:caseNr "
          + "AND     CS.RESPONSIBLE_USER_NR!=0 "
          + "UNION "
          + "SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, TUW.USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_CASE C, ORS_CASE_STEP CS, ORS_TEAM_USER_WEEK TUW "
          + "WHERE   C.CASE_NR=CS.CASE_NR "
          + "AND     C.CURRENT_STEP_UID=CS.STEP_UID "
          + "AND     CS.RESPONSIBLE_TEAM_NR=TUW.TEAM_NR "
          + "AND     TUW.USER_NR=:userNr "
          + "AND     TUW.WEEK=TRUNC(SYSDATE, 'DAY') "
          + "AND     C.CASE_NR=:caseNr "
          , new Object[] {this, new NVPair("requiredLevel", requiredLevel)});
    }
    else {
      return null;
    }
  }
}
