/*
 * Guards case updates at two scopes, the class-wide name or one case number. implies adds a second
 * gate: after the base match succeeds for a specific case,
 * PermissionUtility.checkProcessPermissions decides the outcome. For LEVEL_OWN or LEVEL_OWN_OE,
 * execCheckLevelData rates the responsible user of the case's current step with
 * ORS_UTIL.USER_PRIV. One query covers both levels because the level is bound as a value.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.util.PermissionUtility;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

import java.security.Permission;

/**
 * Recht auf UpdateCase (write)
 * 
 */
public class UpdateCasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCasePermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_caseNr;

  /**
   * Alle Cases  (für Auswahl der gesamten Klasse)
   */
  public UpdateCasePermission() {
    // The class-wide form leaves m_caseNr null, so implies skips the extra process check for it
    // and :caseNr matches no case.
    super("UpdateCase.*", -1);
  }

  /**
   * Fall ( für einzelne Chrecklist-Eintrag / Fall)
   */
  public UpdateCasePermission(Long caseNr) {
    // Example: case 300 gives the name "UpdateCase.300".
    super("UpdateCase." + caseNr, -1);
    m_caseNr = caseNr;
  }

  public Long getCaseNr() {
    return m_caseNr;
  }

  @Override
  public boolean implies(Permission p) {
    // The base match runs first. A false result is returned unchanged, and PermissionUtility is
    // never consulted.
    boolean result = super.implies(p);
    if (result) {
      if (p instanceof UpdateCasePermission) {
        // Only a checked permission that carries a case number gets the process check. A
        // class-wide request keeps the base result.
        if (((UpdateCasePermission) p).m_caseNr != null) {
          // The process check replaces the base result rather than combining with it, so it can
          // turn a base grant into a denial.
          result = PermissionUtility.checkProcessPermissions(((UpdateCasePermission) p).m_caseNr);
        }
      }
    }
    return result;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if ((requiredLevel == LEVEL_OWN) || (requiredLevel == LEVEL_OWN_OE)) {
      // First branch: the user responsible for the case's current step, skipping steps whose
      // RESPONSIBLE_USER_NR is 0. Second branch: the current step's responsible team has the
      // current user in ORS_TEAM_USER_WEEK for the week that TRUNC(SYSDATE, 'DAY') yields. UNION
      // drops duplicate rows, so the result may hold one or two distinct privilege values.
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, CS.RESPONSIBLE_USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_CASE C, ORS_CASE_STEP CS "
          + "WHERE   C.CASE_NR=CS.CASE_NR "
          + "AND     C.CURRENT_STEP_UID=CS.STEP_UID "
          + "AND     C.CASE_NR=:caseNr "
          + "AND     CS.RESPONSIBLE_USER_NR!=0 "
          + "UNION "
          + "SELECT  ORS_UTIL.USER_PRIV(:requiredLevel, CS.RESPONSIBLE_USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_CASE C, ORS_CASE_STEP CS, ORS_TEAM_USER_WEEK TUW "
          + "WHERE   C.CASE_NR=CS.CASE_NR "
          + "AND     C.CURRENT_STEP_UID=CS.STEP_UID "
          + "AND     CS.RESPONSIBLE_TEAM_NR=TUW.TEAM_NR "
          + "AND     TUW.USER_NR=:userNr "
          + "AND     TUW.WEEK=TRUNC(SYSDATE, 'DAY') "
          + "AND     C.CASE_NR=:caseNr "
          , new Object[]{this, new NVPair("requiredLevel", requiredLevel)});
    }
    // Levels other than LEVEL_OWN and LEVEL_OWN_OE get null.
    return null;
  }
}
